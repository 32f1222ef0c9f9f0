/*
 * Checks where MainActivity goes on launch, based on the install referrer that Play's client
 * reads. Each test registers a Play Store package in the shadow package manager, with a referrer
 * service that answers with a chosen string. It then launches from the launcher and checks the
 * navigation destination and the Segment event that SegmentEvents recorded. The referrer's content
 * is a JSON object, URL-encoded in utm_content. A pin leads to the join screen, a companyToken to
 * UnattendedActivity, and a broken or unreachable referrer to a plain join screen.
 */
package com.mivilin.remotesupport.customer;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.navigation.Navigation;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.mivilin.remotesupport.unattended.UnattendedActivity;
import com.mivilin.rescueassist.R;
import com.segment.analytics.integrations.TrackPayload;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first and later launches of MainActivity, routed by Play's install referrer. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // This must run before any launch. It replaces Segment's process-wide client and empties
        // the recorded list, so an event tracked in an earlier test cannot satisfy an await here.
        SegmentEvents.install(app);
    }

    /** The Play Store app's install-referrer service, bound by Play's client as on a device. */
    private void installPlayStore(String referrer) {
        // The service is registered with the package manager and given the intent filter for the
        // bind action, so an intent for that action resolves to this component.
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = service.getPackageName();
        store.versionCode = 80837300;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        ServiceInfo info = new ServiceInfo();
        info.packageName = store.packageName;
        info.name = service.getClassName();
        info.applicationInfo = store.applicationInfo;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(store);
        pm.addOrUpdateService(info);
        pm.addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Stops Robolectric from calling onServiceDisconnected when the client unbinds after
        // reading, so no disconnection callback runs during the launch.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // Any bind to this component gets this binder. Its c method answers with the given
        // referrer under the key install_referrer.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                return details;
            }
        });
    }

    /**
     * For example, {"pin":"123456789"} becomes
     * utm_source=support&utm_content=%7B%22pin%22%3A%22123456789%22%7D, so the JSON survives as a
     * single query value.
     */
    private static String referrer(String content) throws Exception {
        return "utm_source=support&utm_content=" + URLEncoder.encode(content, "UTF-8");
    }

    private MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() drives the activity through create, start, post-create, resume and visible.
        // Idling the main looper afterwards lets posted work, such as the referrer callback and
        // the navigation it causes, finish before the assertions.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int destination(MainActivity activity) {
        // Reads the current destination of the NavController hosted in nav_host_fragment. Tests
        // compare it to a fragment's id.
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void pinReferrerJoinsWithThatPin() throws Exception {
        installPlayStore(referrer("{\"pin\":\"123456789\"}"));
        MainActivity activity = launch();

        assertEquals(R.id.joinFragment, destination(activity));
        TrackPayload join = SegmentEvents.await("[Mobile] Join session");
        // The pin from the referrer reaches the join event as supportKey, and mode referral marks
        // where it came from.
        assertEquals("referral", join.properties().getString("mode"));
        assertEquals("123456789", join.properties().getString("supportKey"));
    }

    @Test
    public void companyTokenReferrerOpensUnattendedRegistration() throws Exception {
        installPlayStore(referrer("{\"companyToken\":\"tok-42\"}"));
        MainActivity activity = launch();

        // A company token makes MainActivity start another activity and finish itself instead of
        // navigating. The started intent is resolved to check that it targets UnattendedActivity.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        assertEquals(UnattendedActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Launching UnattendedActivity with that same intent checks that the intent carries what
        // the registration screen and its event need, here the token tok-42.
        UnattendedActivity unattended = Robolectric.buildActivity(UnattendedActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.unattendedRegistrationFragment, Navigation
                .findNavController(unattended, R.id.unattended_nav_fragment).getCurrentDestination().getId());
        assertEquals("tok-42", SegmentEvents.await("[Mobile] Start unattended registration")
                .properties().getString("companyToken"));
    }

    @Test
    public void brokenReferrerOpensPlainJoinScreen() throws Exception {
        // The JSON is cut off after the key, so parsing fails. The join screen opens with an empty
        // pin field, and a parse failure is tracked instead of a join.
        installPlayStore(referrer("{\"pin\":"));
        MainActivity activity = launch();

        assertEquals(R.id.joinFragment, destination(activity));
        assertEquals("", ((EditText) activity.findViewById(R.id.pinCode)).getText().toString());
        SegmentEvents.await("[Mobile] Failed to parse referral");
    }

    @Test
    public void noPlayStoreOpensPlainJoinScreen() throws Exception {
        // No Play Store package is registered, so there is no referrer service to bind. The join
        // button stays disabled because no pin is entered.
        MainActivity activity = launch();

        assertEquals(R.id.joinFragment, destination(activity));
        assertFalse(activity.findViewById(R.id.joinButton).isEnabled());
        assertNotNull(activity.findViewById(R.id.pinCode));
        // Reason 2 is tracked when no referrer service is present. Compare reason 4 in the next
        // test, where the bind itself throws.
        assertEquals("2", SegmentEvents.await("[Mobile] Failed to retrieve install referral")
                .properties().getString("reason"));
    }

    @Test
    public void refusedReferrerServiceOpensPlainJoinScreen() throws Exception {
        installPlayStore(referrer("{\"pin\":\"123456789\"}"));
        // The store and its referrer are present, but binding throws a SecurityException, so the
        // referrer is never read.
        shadowOf(app).setThrowInBindService(new SecurityException("bind refused"));
        MainActivity activity = launch();

        assertEquals(R.id.joinFragment, destination(activity));
        assertEquals("4", SegmentEvents.await("[Mobile] Failed to retrieve install referral")
                .properties().getString("reason"));
    }

    @Test
    public void secondLaunchOpensJoinScreen() {
        // The first launch is finished before the second, as when the user reopens the app. Only
        // where the second launch lands is checked.
        launch().finish();
        MainActivity second = launch();

        assertEquals(R.id.joinFragment, destination(second));
    }
}
