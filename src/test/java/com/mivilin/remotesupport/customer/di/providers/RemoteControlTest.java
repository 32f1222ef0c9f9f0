/*
 * Drives remote control from request to input under Robolectric. Every test first runs
 * joinAndView, which launches and joins a session, allows remote view and waits for the app to
 * report its chosen control type to the StandInServer. Then askAndAllow types "control" and allows
 * it on the consent card. The tests check the lines sent back ("app control: type …", "activated",
 * "failed …"), the activities started and the tracked events. joinAndView routes RxJava's
 * computation scheduler to polls, so the accessibility watcher only moves when a test advances
 * that clock, and stop undoes this after each test.
 */
package com.mivilin.remotesupport.customer.di.providers;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.mivilin.remotesupport.customer.MainActivity;
import com.mivilin.remotesupport.customer.SegmentEvents;
import com.mivilin.remotesupport.customer.Session;
import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityBasedEventInjector;
import com.mivilin.rescueassist.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import addon.AddonService;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.StandInServer;

import static com.mivilin.remotesupport.customer.Session.await;
import static com.mivilin.remotesupport.customer.Session.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Remote control asked for by the technician at the stand-in server during remote view: the
 * control method the session chose, its activation once the customer allows it, and the input.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
    /**
     * Add-on package used to install the add-on, to build the Play link and to match the type line
     * the app reports.
     */
    private static final String ADDON = "com.mivilin.lg.rescuesecurity.signed";

    @Rule
    public final Session session = new Session();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The accessibility watcher's 200 ms polls run on this clock. */
    private final TestScheduler polls = new TestScheduler();
    /**
     * Read from the rule when the field is set, so the session field above must be declared first;
     * field initialisers run in order.
     */
    private final StandInServer server = session.server;
    /**
     * Set by joinAndView and replaced after recreate; askAndAllow and guide read it, so they need
     * joinAndView to have run.
     */
    private MainActivity activity;

    @After
    public void stop() throws Exception {
        // Removes the scheduler handler joinAndView installed, so later tests get RxJava's real
        // computation scheduler again.
        RxJavaPlugins.reset();
    }

    @Test
    public void plainDeviceIsControlledThroughTheAccessibilityServiceOnceEnabled() throws Exception {
        joinAndView();
        // With no add-on installed, the session picks the accessibility service as its control
        // method before any control request.
        await(() -> server.received.contains("app control: type Accessibility"));

        askAndAllow();
        // The guide dialog is shown because the service is not enabled yet; its button sends the
        // customer to the accessibility settings.
        guide().getDialog().findViewById(R.id.openAccessibilitySettingsButton).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so the check after activation sees
        // the next one started.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        SegmentEvents.await("[Mobile] Accessibility dialog opened");
        AccessibilityBasedEventInjector service = enableService();
        // One poll tick is enough for the watcher to see the service enabled above and report
        // activation.
        polls.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        await(() -> server.received.contains("app control: activated"));
        // After activation the app brings MainActivity back in front of the settings screen.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(session.shownLines().contains(app.getString(R.string.system_msg_remote_control_started)));
        SegmentEvents.await("[Mobile] RC Activation succeeded");

        // Five inputs result in two dispatched gestures, the global actions back then home, and
        // one Wi-Fi settings launch; the test checks only these totals and that order.
        server.typed("key esc");
        server.typed("key enter alt");
        server.typed("key f3");
        server.typed("key down");
        server.typed("tap 0.5 0.5");
        // Input reaches the service asynchronously, so the test waits for the second gesture
        // before reading the other results.
        await(() -> shadowOf(service).getGesturesDispatched().size() == 2);
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_HOME),
                shadowOf(service).getGlobalActionsPerformed());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void guideRecreatedAfterARotationStillOpensTheSettings() throws Exception {
        joinAndView();
        askAndAllow();
        // The new activity must be kept, because guide() looks the dialog up on it; the check is
        // that the restored dialog's button still works.
        activity = session.recreate();
        guide().getDialog().findViewById(R.id.openAccessibilitySettingsButton).performClick();
        idle();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void accessibilityActivationGivesUpAfterTwoMinutes() throws Exception {
        joinAndView();
        askAndAllow();
        guide().getDialog().findViewById(R.id.openAccessibilitySettingsButton).performClick();
        idle();

        // Two minutes in two halves: after 60 s no failure may have been sent, and the next 60 s
        // (600 polls of 200 ms in all) reaches the limit.
        polls.advanceTimeBy(1, TimeUnit.MINUTES);
        // Runs the main looper so anything the first minute queued has had its chance to send a
        // failure before the check.
        idle();
        assertFalse(server.received.stream().anyMatch(line -> line.startsWith("app control: failed")));
        polls.advanceTimeBy(1, TimeUnit.MINUTES);
        await(() -> server.received.contains("app control: failed Accessibility timed out"));
        assertEquals("Accessibility timed out",
                SegmentEvents.await("[Mobile] RC Activation failed").properties().getString("reason"));
    }

    @Test
    public void deniedControlIsAnsweredAndAnEnabledServiceActivatesAtOnce() throws Exception {
        joinAndView();
        // Remote view is already running, so this request shows the control consent card.
        server.typed("control");
        await(() -> activity.findViewById(R.id.permissionContainer).isShown());
        activity.findViewById(R.id.cancelPermissionButton).performClick();
        // Refusing sends a failure whose reason is the same denied text the app shows.
        await(() -> server.received.contains("app control: failed " + app.getString(R.string.system_msg_remote_control_denied)));

        // Enabling the service before the second request lets activation happen without the guide.
        AccessibilityBasedEventInjector service = enableService();
        // Typed before control is allowed, so the service must not act on it; the empty
        // global-action list checked below depends on this.
        server.typed("key esc");
        askAndAllow();
        await(() -> server.received.contains("app control: activated"));
        assertNull(guide());
        // No guide and no settings screen: an already enabled service needs nothing from the
        // customer.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(service).getGlobalActionsPerformed().isEmpty());
        SegmentEvents.await("[Mobile] Accessibility already enabled");
    }

    @Test
    public void installedAddonIsChosenCapturesTheScreenAndTakesTheInput() throws Exception {
        AddonService addon = new AddonService();
        // Installed before joining, so the session chooses the add-on as control method and remote
        // view asks it to capture ("capture true") instead of showing Android's prompt.
        Session.installAddon(ADDON, addon);
        joinAndView();
        await(() -> server.received.contains("app control: type " + ADDON));
        assertEquals(List.of("capture true"), addon.calls);

        askAndAllow();
        await(() -> server.received.contains("app control: activated"));
        server.typed("key esc");
        server.typed("mouse 6 0.5 0.5");
        server.typed("tap 0.25 0.75");
        // Five calls: the capture, key down and key up for Esc, and a down and up motion for the
        // tap; the mouse input adds no add-on call.
        await(() -> addon.calls.size() == 5);
        Point screen = new Point();
        app.getSystemService(WindowManager.class).getDefaultDisplay().getRealSize(screen);
        // Fractions become rounded pixels of the real screen; a 320x470 screen gives 80 and 352.5,
        // which rounds to 353, so "80,353".
        String place = Math.round(screen.x * 0.25f) + "," + Math.round(screen.y * 0.75f);
        assertEquals(List.of("capture true", "key 0 " + KeyEvent.KEYCODE_ESCAPE, "key 1 " + KeyEvent.KEYCODE_ESCAPE,
                "motion " + MotionEvent.ACTION_DOWN + " " + place, "motion " + MotionEvent.ACTION_UP + " " + place), addon.calls);
        SegmentEvents.await("[Mobile] First key event received");
        assertEquals("Esc", SegmentEvents.await("[Mobile] Special key event received").properties().getString("event"));
        assertEquals("RightClick", SegmentEvents.await("[Mobile] Special mouse event received").properties().getString("event"));
    }

    @Test
    public void listedAddonIsInstalledFromGooglePlayWhenTheCustomerAllowsIt() throws Exception {
        // Sets the platform key the add-on is listed for, without installing the add-on, so the
        // app offers to install it.
        Session.platformKey(Session.LG_PLATFORM);
        joinAndView();
        await(() -> server.received.contains("app control: type " + ADDON));

        // The card shows the install wording, and allowing opens the add-on's store listing.
        askAndAllow(R.string.remotecontrol_with_install_permission_request_message);
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + ADDON), play.getData());
        AddonService addon = new AddonService();
        Session.installAddon(ADDON, addon);
        // The package-added broadcast is what the app waits for; it then activates control and
        // returns to MainActivity.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + ADDON)));
        await(() -> server.received.contains("app control: activated"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        server.typed("key esc");
        await(() -> addon.calls.size() == 2);
    }

    /** Joins the session and starts remote view, answering Android's capture prompt if it shows. */
    private void joinAndView() throws Exception {
        // Records tracked events so SegmentEvents.await can find them.
        SegmentEvents.install(app);
        // Installed before launch, so every computation scheduler the app asks for is polls.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> polls);
        activity = session.launch();
        session.join();

        server.typed("StartRemoteView");
        await(() -> activity.findViewById(R.id.permissionContainer).isShown());
        activity.findViewById(R.id.allowPermissionButton).performClick();
        idle();
        // No prompt is started when the add-on captures the screen, so the result is fed back only
        // if one exists.
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        if (prompt != null) {
            // A binder under EXTRA_MEDIA_PROJECTION is the result that lets capture start.
            shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK,
                    new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new Binder()));
            // Drops the prompt from the started list, so tests read only what control starts.
            shadowOf(app).clearNextStartedActivities();
        }
        // Tests begin only once the control method has been reported.
        await(() -> server.received.stream().anyMatch(l -> l.startsWith("app control: type")));
    }

    private void askAndAllow() throws Exception {
        askAndAllow(R.string.remotecontrol_permission_request_message);
    }

    /**
     * message is the expected wording of the card, which tells a plain control request from one
     * that offers an install.
     */
    private void askAndAllow(int message) throws Exception {
        server.typed("control");
        await(() -> activity.findViewById(R.id.permissionContainer).isShown());
        assertEquals(app.getString(message),
                ((TextView) activity.findViewById(R.id.permission_message)).getText().toString());
        activity.findViewById(R.id.allowPermissionButton).performClick();
        idle();
    }

    /** The user turns the app's accessibility service on, and Android connects it. */
    private AccessibilityBasedEventInjector enableService() throws Exception {
        // The enabled list names the service in Android's package/class form, which is how the app
        // finds it among enabled services.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + AccessibilityBasedEventInjector.class.getCanonicalName());
        // setupService only creates the service, and onServiceConnected is protected in
        // AccessibilityService, so reflection calls it as Android would on binding.
        AccessibilityBasedEventInjector service = Robolectric.setupService(AccessibilityBasedEventInjector.class);
        java.lang.reflect.Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(service);
        return service;
    }

    private DialogFragment guide() {
        // The guide belongs to the chat fragment, which is the nav host's primary navigation
        // fragment; the result is null while no guide is shown.
        Fragment chat = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return (DialogFragment) chat.getChildFragmentManager().findFragmentByTag("EnableAccessibilityGuideDialog");
    }
}
