/*
 * Tests unattended access without the Session rule. setUp starts its own StandInServer on a free
 * port and points the app at it through the target.site property, which tearDown clears after
 * stopping the server. Tests open the company link as Android resolves it, drive UnattendedService
 * through a ServiceController, send system broadcasts and read the shared token store. The local
 * await polls the server's received lines, running the main looper every 50 ms for at most 15 s.
 */
package com.mivilin.remotesupport.unattended;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mivilin.remotesupport.customer.Session;
import com.mivilin.rescueassist.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import addon.AddonService;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Unattended access against the stand-in server: registration, setup, the service, receivers, config. */
@RunWith(RobolectricTestRunner.class)
public class UnattendedAccessTest {
    private static final String LINK = "https://console.support-portal.example/download/unattended_android?companyToken=";
    private static final String ADDON = "com.mivilin.lg.rescuesecurity.signed";

    /**
     * Built here rather than taken from a session, so this test owns its start and stop.
     */
    private final StandInServer server = new StandInServer(new HashSet<>());
    private Application app;
    private DeviceConfigRepository repository;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Network and wake-lock permissions the unattended code needs under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK);
        repository = new SharedPreferencesDeviceConfigRepository(app);
        // Only this company token is accepted; "other" is refused below.
        server.unattended.companyToken = "company-1";
        // Port 0 lets the server pick a free port, and start returns it to complete the URL.
        System.setProperty("target.site", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @After
    public void tearDown() throws IOException {
        server.stop();
        System.clearProperty("target.site");
    }

    @Test
    public void deepLinkRegistersTheDeviceAndStartsTheService() throws Exception {
        lgDevice(true);
        UnattendedActivity activity = open("company-1");
        await(() -> shown(activity, R.id.unattendedSetupCompletedView));
        // The token saved on the device must be one the server issued at registration.
        assertTrue(server.unattended.deviceTokens.contains(repository.load().getToken()));
        await(() -> printed("unattended: registering device: {\"HostName\""));
        // A completed registration starts the service with the keep-alive action.
        assertEquals(keepAlive(), shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void refusedOrRepeatedRegistrationShowsItsDialog() throws Exception {
        lgDevice(true);
        open("other");
        await(() -> printed("unattended: token other refused"));
        await(() -> dialogSays(R.string.unattended_registration_failed_connection_error_desc));
        // A refused registration saves no token.
        assertNull(repository.load());

        // A saved token makes even a valid link show the already-registered dialog.
        repository.save(new DeviceToken("device-1"));
        open("company-1");
        await(() -> dialogSays(R.string.unattended_already_registered_desc));
    }

    @Test
    public void unmetRequirementGoesThroughSetupFirst() throws Exception {
        lgDevice(false);
        UnattendedActivity activity = open("company-1");
        TextView description = activity.findViewById(R.id.description);
        // Without the add-on the setup screen shows the add-on requirement first.
        assertEquals(app.getString(R.string.rescueaddoninstallrequirement_description), description.getText().toString());
        activity.findViewById(R.id.satisfyRequirementButton).performClick();
        idle();
        assertEquals("market://details?id=" + ADDON, shadowOf(app).getNextStartedActivity().getDataString());
        // The loading text stays up while the app waits for the install.
        assertTrue(shown(activity, R.id.loadingText));

        installAddon();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + ADDON)));
        await(() -> shown(activity, R.id.unattendedSetupCompletedView));
        // Registration runs only once the requirement is met, after the package-added broadcast.
        assertTrue(printed("unattended: company token accepted"));
    }

    @Test
    public void serviceHeartbeatsAndFollowsTheServer() throws Exception {
        ServiceController<UnattendedService> service = registeredService();
        await(() -> printed("unattended: heartbeat"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // After a heartbeat the next alarm carries the keep-alive intent, so the service is
        // started again later.
        assertEquals(keepAlive(), shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getAction());

        server.typed("ConnectToSession 123456789");
        // The server echoes both the PIN request and the opened session.
        await(() -> printed("PIN 123456789 opens a session") && printed("session open"));

        // The uninstall command stops the service, clears the token and cancels the keep-alive
        // alarm.
        server.typed("UninstallYourself");
        await(() -> shadowOf(service.get()).isStoppedBySelf());
        assertNull(repository.load());
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void removeAccessUnregistersOnBothSides() throws Exception {
        ServiceController<UnattendedService> service = registeredService();
        UnattendedActivity activity = Robolectric.buildActivity(UnattendedActivity.class).setup().get();
        assertTrue(shown(activity, R.id.deviceView));

        activity.onMenuItemSelected(0, new RoboMenuItem(R.id.remove_access));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shown(activity, R.id.noDeviceView));

        // Delivers that started intent to the running service as start 2, after the first start
        // used 1; the service then tells the server and both sides forget the device.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        await(() -> printed("unattended: device: {\"Type\":\"UninstallRequested\"}"));
        assertTrue(server.unattended.deviceTokens.isEmpty());
        assertNull(repository.load());
    }

    @Test
    public void batteryOptimizationMenuOpensItsSettingsWhereThereAreAny() {
        repository.save(new DeviceToken("device-1"));
        UnattendedActivity activity = Robolectric.buildActivity(UnattendedActivity.class).setup().get();
        RoboMenuItem item = new RoboMenuItem(R.id.open_ignore_battery_optimization_menu);
        activity.onMenuItemSelected(0, item);
        // With nothing able to handle the settings intent, a toast explains it.
        assertEquals(app.getString(R.string.ignore_battery_optimization_not_supported), ShadowToast.getTextOfLatestToast());

        Intent settings = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "BatterySettings";
        // Once a settings activity resolves the intent, the same menu item opens it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(settings, settingsApp);
        activity.onMenuItemSelected(0, item);
        assertEquals(settings.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void bootAndAppUpdateRestartTheServiceOnlyWhenRegistered() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // Without a saved token, boot starts nothing.
        assertNull(shadowOf(app).getNextStartedService());

        repository.save(new DeviceToken("device-1"));
        // With a token, both boot and app update start the keep-alive service.
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            app.sendBroadcast(new Intent(action));
            idle();
            assertEquals(keepAlive(), shadowOf(app).getNextStartedService().getAction());
        }
    }

    /** The service as the keep-alive starts it, for a device the server registered; connected once it reports itself. */
    private ServiceController<UnattendedService> registeredService() throws InterruptedException {
        // Known to the server and saved locally, so the started service finds itself registered.
        server.unattended.deviceTokens.add("device-1");
        repository.save(new DeviceToken("device-1"));
        ServiceController<UnattendedService> service = Robolectric.buildService(UnattendedService.class,
                UnattendedService.KeepAliveScheduler.keepAliveIntent(app)).create().startCommand(0, 1);
        await(() -> printed("unattended: device: {\"HostName\""));
        return service;
    }

    /** The company's link, opened as Android opens it: resolved to UnattendedActivity by the manifest. */
    private UnattendedActivity open(String companyToken) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + companyToken));
        // Fails unless the manifest's intent filter maps the link to UnattendedActivity.
        assertEquals(UnattendedActivity.class.getName(), view.resolveActivity(app.getPackageManager()).getClassName());
        UnattendedActivity activity = Robolectric.buildActivity(UnattendedActivity.class, view).setup().get();
        idle();
        return activity;
    }

    /** A device whose platform is signed with the key the LG add-on is listed for; with that add-on or not. */
    private void lgDevice(boolean withAddon) {
        Session.platformKey(Session.LG_PLATFORM);
        if (withAddon) installAddon();
    }

    private void installAddon() {
        Session.installAddon(ADDON, new AddonService());
    }

    private String keepAlive() {
        return UnattendedService.KeepAliveScheduler.keepAliveIntent(app).getAction();
    }

    private static boolean shown(UnattendedActivity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private boolean dialogSays(int message) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is null before any is shown, and the message view is null when the dialog has
        // none.
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text != null && dialog.isShowing() && text.getText().toString().equals(app.getString(message));
    }

    private boolean printed(String text) {
        // The scan holds the server's monitor while it reads received.
        synchronized (server) {
            return server.received.stream().anyMatch(line -> line.contains(text));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A 15000 ms budget checked every 50 ms, so about 300 checks at most.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(50)) {
            // Fails with "timed out" once the deadline has passed and the condition still does not
            // hold.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }
}
