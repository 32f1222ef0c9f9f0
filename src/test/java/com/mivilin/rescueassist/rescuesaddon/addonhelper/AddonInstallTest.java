/*
 * Tests that open the unattended screens under Robolectric and check the state that their
 * UnattendedAccessViewModel reports. installAddon fakes another package that exposes a service for
 * the SecurityCallsProxy.DESCRIPTOR action. unattendedAccess builds UnattendedActivity, finds the
 * shown config fragment and fetches the model through that fragment's factory. An add-on that
 * holds INJECT_EVENTS is used without starting anything. Add-ons without that grant are passed
 * over. With the listed platform key, satisfying the requirement opens Google Play and waits for
 * PACKAGE_ADDED of that add-on. Leaving the screens stops that wait.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mivilin.remotesupport.customer.Session;
import com.mivilin.remotesupport.unattended.UnattendedActivity;
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessViewModel;
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessViewModel.UnattendedAccessState;
import com.mivilin.remotesupport.unattended.ui.UnattendedConfigFragment;
import com.mivilin.rescueassist.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

import app.helper.factory.SecurityCallsProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding the add-on for unattended access and installing it, as the unattended screens do. */
@RunWith(RobolectricTestRunner.class)
public class AddonInstallTest {
    /**
     * Package name that the Play link and the successful PACKAGE_ADDED broadcast must both carry.
     */
    private static final String LG = "com.mivilin.lg.rescuesecurity.signed";
    private static final String INJECT = "android.permission.INJECT_EVENTS";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowPackageManager packages = shadowOf(app.getPackageManager());
    private final ShadowApplication device = shadowOf(app);
    /**
     * Replaced by each unattendedAccess call, so lifecycle steps act on the screens opened last.
     */
    private ActivityController<UnattendedActivity> screens;

    @Before
    public void grant() {
        device.grantPermissions(Manifest.permission.INTERNET);
    }

    /** Another app on the device exposing the security service, with the permissions it requests. */
    private void installAddon(String name, String[] permissions, int... flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        // Flags run parallel to permissions: flag i tells whether permission i was granted, and
        // passing no flags gives an empty array.
        info.requestedPermissions = permissions;
        info.requestedPermissionsFlags = flags;
        packages.installPackage(info);
        ComponentName service = new ComponentName(name, name + ".SecurityService");
        packages.addServiceIfNotPresent(service);
        // The filter on the DESCRIPTOR action lets a service query for that action find this
        // component.
        packages.addIntentFilterForService(service, new IntentFilter(SecurityCallsProxy.DESCRIPTOR));
    }

    /** Opens the unattended screens and returns the access model their setup screen shows. */
    private UnattendedAccessViewModel unattendedAccess() {
        screens = Robolectric.buildActivity(UnattendedActivity.class).setup();
        UnattendedActivity activity = screens.get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.unattended_nav_fragment);
        // The nav host's primary navigation fragment is the destination on screen; the cast throws
        // if another destination is shown.
        UnattendedConfigFragment screen = (UnattendedConfigFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // With the activity as owner, the model comes from the activity's store for this class,
        // built by the screen's own factory.
        UnattendedAccessViewModel model = new ViewModelProvider(activity, screen.getViewModelFactory()).get(UnattendedAccessViewModel.class);
        // Runs work posted to the main thread, so the state read afterwards reflects the add-on
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return model;
    }

    private static Class<?> stateOf(UnattendedAccessViewModel model) {
        // States are compared by class because they carry data; the Idle singleton is compared by
        // identity instead.
        return model.getState().getValue().getClass();
    }

    @Test
    public void installedAddonHoldingInjectEventsIsUsedAsItIs() {
        installAddon(LG, new String[] {INJECT}, PackageInfo.REQUESTED_PERMISSION_GRANTED);

        assertEquals(UnattendedAccessState.RequirementSatisfied.class, stateOf(unattendedAccess()));
        assertNull(device.getNextStartedActivity());
    }

    @Test
    public void addonsWithoutGrantedInjectEventsAndUnlistedPlatformKeysArePassedOver() {
        // Flag 0 means INJECT_EVENTS is requested but not granted; the second add-on requests no
        // permissions at all.
        installAddon(LG, new String[] {INJECT}, 0);
        installAddon("com.example.other.addon", null);
        assertSame(UnattendedAccessState.Idle.INSTANCE, unattendedAccess().getState().getValue());

        // A platform key that lists no add-on still leaves the model Idle.
        Session.platformKey("0badc0de");
        assertSame(UnattendedAccessState.Idle.INSTANCE, unattendedAccess().getState().getValue());
    }

    @Test
    public void addonListedForThePlatformKeyIsInstalledFromGooglePlay() {
        Session.platformKey(Session.LG_PLATFORM);
        UnattendedAccessViewModel model = unattendedAccess();
        // The cast throws, failing the test, unless the listed key yields
        // RequirementIsNotSatisfied.
        UnattendedAccessState.RequirementIsNotSatisfied offered = (UnattendedAccessState.RequirementIsNotSatisfied) model.getState().getValue();

        model.satisfy(offered.getUnattendedAccessRequirement());
        Intent play = device.getNextStartedActivity();
        assertEquals("com.android.vending", play.getPackage());
        assertEquals(Uri.parse("market://details?id=" + LG), play.getData());

        // A PACKAGE_ADDED event for an unrelated package must leave the model waiting.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UnattendedAccessState.SatisfyingRequirement.class, stateOf(model));

        // The package is installed before its broadcast, as on a device, so the recheck finds it
        // granted.
        installAddon(LG, new String[] {INJECT}, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + LG)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UnattendedAccessState.RequirementSatisfied.class, stateOf(model));
        // Success brings UnattendedActivity to the front again.
        assertEquals(UnattendedActivity.class.getName(), device.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheScreensWhileGooglePlayIsOpenStopsWaitingForTheInstall() {
        Session.platformKey(Session.LG_PLATFORM);
        UnattendedAccessViewModel model = unattendedAccess();
        model.satisfy(((UnattendedAccessState.RequirementIsNotSatisfied) model.getState().getValue()).getUnattendedAccessRequirement());
        assertTrue(waitsForInstall());

        // Destroying the activity must unregister the PACKAGE_ADDED receiver that satisfy
        // registered.
        screens.pause().stop().destroy();
        assertFalse(waitsForInstall());
    }

    private boolean waitsForInstall() {
        // Waiting shows as any registered receiver whose filter contains PACKAGE_ADDED.
        return device.getRegisteredReceivers().stream().anyMatch(r -> r.getIntentFilter().hasAction(Intent.ACTION_PACKAGE_ADDED));
    }

    @Test
    public void platformKeyIsKeptOnceFound() {
        Session.platformKey(Session.LG_PLATFORM);
        unattendedAccess();
        // With no names given, the system uid maps to no packages, yet the second opening must
        // still report the add-on as missing.
        packages.setPackagesForUid(Process.SYSTEM_UID);

        assertEquals(UnattendedAccessState.RequirementIsNotSatisfied.class, stateOf(unattendedAccess()));
    }
}
