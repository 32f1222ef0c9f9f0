package host;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.os.BatteryManager;
import android.os.Binder;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mivilin.remotesupport.customer.MainActivity;
import com.mivilin.remotesupport.customer.Session;
import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityBasedEventInjector;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import addon.AddonService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host that Android would be: starts the app as the launcher does (the Application, then
 * MainActivity from the launcher intent), saves what the screen shows to target/screen.png and
 * prints its views. Then it reads a person's input from standard input, a line each:
 * "type ID TEXT", "tap ID", "send ID" (the keyboard's Send key in that field), "menu ID", "back",
 * "wait MS", "show", "accessibility" (the user turns the app's accessibility service on in the
 * system settings), "capture start" or "capture cancel" (the answer to Android's screen capture
 * prompt), "battery allow" or "battery deny" (the answer to Android's dialog that asks whether the
 * app may always run in the background), "install" (Google Play installs the add-on whose page the
 * app opened); end of input stops it. Only a view that is shown and enabled can be tapped. Each
 * activity the app starts is printed, and one of the app's own is brought up. While the app captures the screen, the screen
 * is mirrored into the capture, as Android's compositor does. With device=lg (DEVICE) the device is
 * an LG phone whose platform is signed with the key the LG add-on is listed for, without the add-on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Compositor.class)
public class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        // A crash of the app is printed, as Android's log shows it.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private Activity activity;

    @Test
    public void run() throws Exception {
        // Install-time permissions, which Android grants when the app is installed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WAKE_LOCK);
        // The battery service's sticky broadcast, as Android sends it on a machine on mains power
        // with no battery (this host).
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, false).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // A browser, Google Play for market: links, and the Settings app's battery optimization
        // screens, as a phone has them.
        addActivity("com.android.browser/.BrowserActivity", Intent.ACTION_VIEW, "http", "https");
        addActivity("com.android.vending/com.google.android.finsky.activities.MainActivity", Intent.ACTION_VIEW, "market");
        addActivity("com.android.settings/.fuelgauge.RequestIgnoreBatteryOptimizations",
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, "package");
        addActivity("com.android.settings/.Settings$HighPowerApplicationsActivity",
                Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        if ("lg".equals(System.getProperty("device"))) {
            ShadowBuild.setManufacturer("LGE");
            Session.platformKey(Session.LG_PLATFORM);
        }
        // From the launcher, or from a link (start.uri) to whichever activity takes it.
        String uri = System.getProperty("start.uri");
        Intent launcher = uri == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (uri == null) launcher.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        screen = activity.getWindow().getDecorView();
        settle(1000);
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split(" ", 3);
            switch (words[0]) {
                case "type": ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : ""); break;
                case "tap":
                    View view = find(words[1]);
                    if (!view.isShown() || !view.isEnabled()) {
                        System.out.println(words[1] + " cannot be tapped: it is " + (view.isShown() ? "disabled" : "not shown"));
                        continue;
                    }
                    view.performClick();
                    break;
                case "send": ((TextView) find(words[1])).onEditorAction(EditorInfo.IME_ACTION_SEND); break;
                case "menu": activity.onMenuItemSelected(0, new org.robolectric.fakes.RoboMenuItem(id(words[1]))); break;
                case "back": activity.onBackPressed(); break;
                case "wait": settle(Long.parseLong(words[1])); break;
                case "show": break;
                case "accessibility": enableAccessibilityService(); break;
                case "capture": answerCapturePrompt(words.length > 1 && words[1].equals("start")); break;
                case "battery": answerBatteryRequest(words.length > 1 && words[1].equals("allow")); break;
                case "install":
                    if (playPage == null) {
                        System.out.println("Google Play shows no add-on's page");
                        continue;
                    }
                    installFromPlay();
                    break;
                default: System.out.println("? " + line); continue;
            }
            settle(300);
            show();
        }
    }

    /** The app's accessibility service once the user turned it on ("accessibility"). */
    private static AccessibilityService accessibility;

    /** The user turns the app's accessibility service on in the system settings, and Android connects it. */
    private static void enableAccessibilityService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + AccessibilityBasedEventInjector.class.getCanonicalName());
        accessibility = Robolectric.setupService(AccessibilityBasedEventInjector.class);
        Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(accessibility);
    }

    private static final Map<String, ServiceController<?>> services = new HashMap<>();

    /** Runs the services the app started, as Android does: created once, then each start delivered. */
    private static void runStartedServices() throws Exception {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // Another app's service (the add-on's, which the app binds) runs in that app.
            String owner = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
            if (!RuntimeEnvironment.getApplication().getPackageName().equals(owner)) continue;
            String name = intent.getComponent().getClassName();
            ServiceController<?> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, services.size());
        }
        // A service that stopped itself is destroyed, as Android does.
        services.values().removeIf(service -> {
            if (!shadowOf((Service) service.get()).isStoppedBySelf()) return false;
            service.destroy();
            return true;
        });
    }

    /** The add-on's page that the app opened in Google Play, until it is installed. */
    private Intent playPage;

    /** Google Play's part: the add-on of the open page installed, with its bound service, then PACKAGE_ADDED. */
    private void installFromPlay() {
        String addon = playPage.getData().getQueryParameter("id");
        Session.installAddon(addon, new AddonService());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + addon)));
        playPage = null;
    }

    /** Android's screen capture prompt, while it shows. */
    private ShadowActivity.IntentForResult prompt;

    /** The screen the compositor mirrors into captures. */
    private static View screen;

    /**
     * Android's screen capture prompt, answered: starting the capture gives the app a media
     * projection, as Android does; cancelling gives it nothing.
     */
    private void answerCapturePrompt(boolean start) {
        if (prompt == null) return;
        shadowOf(activity).receiveResult(prompt.intent, start ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                start ? new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new Binder()) : null);
        prompt = null;
    }

    /** Android's dialog that asks whether the app may always run in the background, while it shows. */
    private Intent batteryRequest;

    /** Allowing puts the app on the power manager's list of packages that ignore battery optimizations. */
    private void answerBatteryRequest(boolean allow) {
        if (batteryRequest == null) return;
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(PowerManager.class))
                    .setIgnoringBatteryOptimizations(batteryRequest.getData().getSchemeSpecificPart(), true);
        }
        batteryRequest = null;
    }

    /** An activity of another app on the device, for an action (and its data schemes). */
    private static void addActivity(String component, String action, String... schemes) {
        ComponentName name = ComponentName.unflattenFromString(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        for (String scheme : schemes) filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(name);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(name, filter);
    }

    /** Runs the main thread's queue and the started services for a while, as the device would while time passes. */
    private static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            if (screen != null) Compositor.compose(screen);
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * One of the app's own activities, as Android brings it up: the one shown stays in front if it
     * is of that class, else (or once it has finished) that activity starts and is shown.
     */
    private void bringUp(Intent intent) throws Exception {
        if (!activity.isFinishing() && activity.getClass().getName().equals(intent.getComponent().getClassName())) return;
        activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        screen = activity.getWindow().getDecorView();
        settle(1000);
    }

    /** The app's id of that name, else Android's (a dialog's buttons are android:id/button1...). */
    private int id(String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return id != 0 ? id : activity.getResources().getIdentifier(name, "id", "android");
    }

    private View find(String name) {
        for (View root : roots()) {
            View view = root.findViewById(id(name));
            if (view != null) return view;
        }
        throw new IllegalArgumentException("no view " + name);
    }

    /** The activity's window and, above it, the dialogs it shows. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            addDialogs(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), roots);
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing() && !roots.contains(latest.getWindow().getDecorView())) {
            roots.add(latest.getWindow().getDecorView());
        }
        return roots;
    }

    private static void addDialogs(List<Fragment> fragments, List<View> roots) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                roots.add(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
            addDialogs(fragment.getChildFragmentManager().getFragments(), roots);
        }
    }

    private void show() throws Exception {
        // The activities the app started: the capture prompt (the one it asks a result of), or a
        // screen that Android brings up.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            Intent intent = started.intent;
            if (started.requestCode >= 0) {
                prompt = started;
                continue;
            }
            if (Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(intent.getAction())) {
                batteryRequest = intent;
                continue;
            }
            if ("market".equals(intent.getScheme()) && !activity.getPackageName().equals(intent.getData().getQueryParameter("id"))) {
                playPage = intent;
            }
            System.out.println("Android opens: " + (intent.getComponent() != null ? intent.getComponent().flattenToShortString()
                    : intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "")));
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
                bringUp(intent);
            }
        }
        List<View> roots = roots();
        View main = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, main.getWidth()), Math.max(1, main.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            if (root != main) {
                canvas.drawColor(Color.argb(120, 0, 0, 0));
                canvas.save();
                canvas.translate((main.getWidth() - root.getWidth()) / 2f, (main.getHeight() - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            if (root != main) canvas.restore();
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screen saved to " + png.getPath());
        for (View root : roots) print(root, "");
        if (prompt != null) {
            System.out.println("Android asks: start capturing your screen? (capture start | capture cancel)");
        }
        if (batteryRequest != null) {
            System.out.println("Android asks: let the app always run in the background? (battery allow | battery deny)");
        }
        List<ShadowLog.LogItem> media = ShadowLog.getLogsForTag("MediaSession");
        for (; mediaLogsShown < media.size(); mediaLogsShown++) {
            System.out.println("media stand-in: " + media.get(mediaLogsShown).msg);
        }
        if (accessibility != null) {
            System.out.println("accessibility service: global actions " + shadowOf(accessibility).getGlobalActionsPerformed()
                    + ", gestures " + shadowOf(accessibility).getGesturesDispatched().size());
        }
        System.out.flush();
    }

    /** How many of the media stand-in's log lines were shown. */
    private int mediaLogsShown;

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // An id made at run time has no name.
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) line.append(" \"").append(text.getText()).append('"');
            else if (text.getHint() != null) line.append(" hint=\"").append(text.getHint()).append('"');
        }
        if (!view.isEnabled()) line.append(" (disabled)");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
