/*
 * Checks the answers to the technician's chat commands in a joined session. Before each test, the
 * Session rule starts the server, and join() grants the permissions the commands need, launches
 * MainActivity and joins by PIN. Each test sets device values through Robolectric's shadows, then
 * calls command. command types a line at the server and returns the next received line carrying
 * the output prefix, without that prefix. answered counts the outputs already consumed, so each
 * call reads a new one.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import com.mivilin.remotesupport.customer.Session;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.Collections;

import server.StandInServer;

import static com.mivilin.remotesupport.customer.Session.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The technician's chat commands, typed at the stand-in server in a joined session; each answer
 * comes back over the chat. The device's values are set where Android keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCommandsTest {
    /**
     * The prefix of each line the server receives that carries a command's answer. command strips
     * it before returning.
     */
    private static final String OUTPUT = "app chat: Command Output:\n\n";

    @Rule
    public final Session session = new Session();
    private final Application app = RuntimeEnvironment.getApplication();
    private final StandInServer server = session.server;
    /**
     * How many output lines command has consumed. Output lines stay in server.received, so this
     * count is the index of the next unread one. It starts at zero in each test because JUnit
     * creates a new instance per test.
     */
    private int answered;

    @Before
    public void join() throws Exception {
        // Wi-Fi, location and phone-state permissions are granted before the launch so that the
        // Wi-Fi and cellular commands can read their values.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        session.launch();
        session.join();
    }

    @Test
    public void deviceInfoAndCpuInfo() throws Exception {
        // Values set here appear at the start of the output in the order OS version, device,
        // model.
        ShadowBuild.setVersionRelease("15");
        ShadowBuild.setModel("Pixel 9");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setDevice("tokay");
        String device = command("/getdeviceinfo");
        assertTrue(device, device.startsWith("OS version: 15\nDevice: tokay\nModel: Pixel 9\n"));
        assertTrue(device, device.contains("Manufacturer: Google\n"));
        assertTrue(device, device.endsWith("Device type: Phone\n"));
        assertTrue(command("/gcp").contains("processor: 0\n"));
    }

    @Test
    public void batteryStats() throws Exception {
        // Battery values are sent as a sticky broadcast. Level 57 of scale 100 shows as 57%, and
        // temperature 312, in tenths of a degree, shows as 31.2°C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        String battery = command("/gbs");
        assertTrue(battery, battery.contains("Level: 57%\nPlugged: USB\n"));
        assertTrue(battery, battery.endsWith("Temperature: 31.2°C\nVoltage: 4200mV\n"));
    }

    @Test
    public void memoryInfo() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is four times 1024³ bytes and 1L << 30 is once 1024³, shown as 4.00 GB and 1.00
        // GB, so the output divides by 1024³.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        String text = command("/getmemoryinfo");
        assertTrue(text, text.startsWith("Total RAM: 4.00 GB\nAvailable RAM: 1.00 GB\nTotal internal storage: "));
    }

    @Test
    public void runningProcessesAndTopSnapshot() throws Exception {
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo("com.example.mail", 4321, null);
        // setNameForUid maps uid 10123 to com.example.mail, which /grp shows as Owner and /top
        // puts in the fourth column.
        process.uid = 10123;
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        shadowOf(app.getPackageManager()).setNameForUid(10123, "com.example.mail");
        String processes = command("/grp");
        assertTrue(processes, processes.startsWith("Command line: com.example.mail\nPID: 4321\nCPU: 0%\nOwner: com.example.mail\n"));
        String top = command("/top");
        // Each column is padded to ten characters. The second column is the last dot-separated
        // part of the process name, here mail.
        assertTrue(top, top.startsWith(String.format("%-10s  %-10s  %-10s %-10s", "4321", "mail", "com.example.mail", "10123")));
    }

    @Test
    public void availableAndCurrentWifi() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The connection info sets no encryption, so the current Wi-Fi's [WPA2-PSK-CCMP] must come
        // from Home's scan result. Cafe appears only in the list of available networks.
        ScanResult home = ShadowScanResult.newInstance("Home", "aa:bb:cc:00:00:01", "[WPA2-PSK-CCMP]", -50, 2412);
        ScanResult cafe = ShadowScanResult.newInstance("Cafe", "aa:bb:cc:00:00:02", "[ESS]", -70, 2437);
        shadowOf(wifi).setScanResults(Arrays.asList(home, cafe));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("aa:bb:cc:00:00:01");
        shadowOf(info).setRssi(-50);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setNetworkId(1);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        String current = command("/getcurrentwifi");
        assertTrue(current, current.startsWith("Wi-Fi status: COMPLETED\nSSID: Home\nSignal strength: -50\nEncryption: [WPA2-PSK-CCMP]\n"));
        assertTrue(current, current.contains("Link speed: 72Mbps\n"));
        String available = command("/gaw");
        assertTrue(available, available.contains("SSID: Cafe\nSignal strength: -70\nEncryption: [ESS]\n"));
    }

    @Test
    public void cellularInfo() throws Exception {
        // Telephony is enabled as a feature, and the shadow is set to a GSM phone on LTE with a
        // ready SIM. These show as GSM, LTE and Ready.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(telephony).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(telephony).setNetworkOperatorName("Example Mobile");
        shadowOf(telephony).setNetworkCountryIso("de");
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        String text = command("/gci");
        assertTrue(text, text.startsWith("Phone type: GSM\nNetwork type: LTE\nCarrier: Example Mobile\n"));
        assertTrue(text, text.contains("Country code: de\n"));
        assertTrue(text, text.endsWith("SIM state: Ready\n"));
    }

    @Test
    public void installedApps() throws Exception {
        // A package with a non-localized label appears as App name: Mail, followed by its
        // versionName.
        PackageInfo mail = new PackageInfo();
        mail.packageName = "com.example.mail";
        mail.versionName = "2.5.1";
        mail.applicationInfo = new ApplicationInfo();
        mail.applicationInfo.packageName = mail.packageName;
        mail.applicationInfo.nonLocalizedLabel = "Mail";
        shadowOf(app.getPackageManager()).installPackage(mail);
        String apps = command("/getinstalledapps");
        assertTrue(apps, apps.contains("App name: Mail\nVersion: 2.5.1\n"));
    }

    @Test
    public void helpAndShortcuts() throws Exception {
        String help = command("/help");
        // Each command is listed with its short form first, then its long form, such as /gdi or
        // /getdeviceinfo.
        assertTrue(help, help.startsWith("Commands:\n/h or /help\n/gdi or /getdeviceinfo\n"));
        assertTrue(help, help.endsWith("/top or /topsnapshot\n/s or /shortcuts\n"));
        // /s must answer with exactly the shortcuts text, whole, not just a matching prefix.
        assertEquals(ShortcutsCommand.ShortcutsText.buildText(), command("/s"));
    }

    @Test
    public void unknownCommandsAreAnsweredAndPlainLinesAreNot() throws Exception {
        // Unknown commands all get the same answer. The /Help case shows that command names match
        // case-sensitively.
        assertEquals("Please enter a valid name.", command("/nonsense"));
        assertEquals("Please enter a valid name.", command("/Help"));
        // A line without a slash must get no output. Otherwise the next command would read that
        // answer, and the /h check would fail.
        server.typed("hello");
        assertTrue(command("/h").startsWith("Commands:"));
    }

    /** Types a line at the server as the technician and returns the app's next command output. */
    private String command(String line) throws Exception {
        server.typed(line);
        // With answered at 2, this waits for a third output line, then skips two and returns the
        // third while answered becomes 3.
        await(() -> server.received.stream().filter(l -> l.startsWith(OUTPUT)).count() > answered);
        return server.received.stream().filter(l -> l.startsWith(OUTPUT)).skip(answered++)
                .findFirst().get().substring(OUTPUT.length());
    }
}
