package com.mivilin.remotesupport.customer;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Process;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivilin.rescueassist.R;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import addon.AddonService;
import app.helper.factory.SecurityCallsProxy;
import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server a test starts, with target.site pointed at it and INTERNET granted; the test
 * then launches MainActivity and joins a session there by PIN.
 */
public final class Session extends ExternalResource {
    public static final String PIN = "123456789";
    /** A platform signature whose hash is the key the LG add-on is listed for. */
    public static final String LG_PLATFORM = "0001f8f30d000a04";

    public final StandInServer server = new StandInServer(Collections.singleton(PIN));
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Override
    protected void before() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        System.setProperty("target.site", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @Override
    protected void after() {
        System.clearProperty("target.site");
        try {
            server.stop();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The system app running as SYSTEM_UID, signed with the given platform key. */
    public static void platformKey(String signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = "android";
        info.signatures = new Signature[] {new Signature(signature)};
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        packages.setPackagesForUid(Process.SYSTEM_UID, "android");
    }

    /**
     * Another app on the device, as Google Play installs it: the signed add-on of that package,
     * allowed to inject input, with its bound service.
     */
    public static void installAddon(String packageName, AddonService service) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.requestedPermissions = new String[] {"android.permission.INJECT_EVENTS"};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".SecurityService");
        packages.addServiceIfNotPresent(component);
        packages.addIntentFilterForService(component, new IntentFilter(SecurityCallsProxy.DESCRIPTOR));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(component, service);
    }

    /** MainActivity launched from the launcher, at its join screen. */
    public MainActivity launch() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        activity = controller.get();
        await(() -> activity.findViewById(R.id.pinCode) != null);
        return activity;
    }

    /** Android recreates MainActivity, as after a rotation. */
    public MainActivity recreate() {
        activity = controller.recreate().get();
        idle();
        return activity;
    }

    /** Joins with the PIN on the join screen, until the chat screen shows and the server has opened the session. */
    public void join() throws InterruptedException {
        ((EditText) activity.findViewById(R.id.pinCode)).setText(PIN);
        activity.findViewById(R.id.joinButton).performClick();
        await(() -> activity.findViewById(R.id.chatHistory) != null && server.received.stream().anyMatch(line -> line.startsWith("session open")));
    }

    /** The lines the chat screen shows. */
    public List<String> shownLines() {
        RecyclerView list = activity.findViewById(R.id.chatHistory);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            lines.add(((TextView) list.getChildAt(i).findViewById(R.id.message)).getText().toString());
        }
        return lines;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
