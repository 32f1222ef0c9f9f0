package app.addon.samsung;

import android.Manifest;
import android.app.Application;

import com.mivilin.remotesupport.customer.Config;
import com.samsung.android.knox.EnterpriseDeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import analytics.tracking.Event;
import analytics.tracking.EventTracker;
import app.accessibility.spi.EventCallbacks;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Whether Samsung Knox is used, and its licence activation against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = KnoxTest.KnoxDevice.class, instrumentedPackages = "com.samsung.android.knox")
public class KnoxTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's Knox: the SDK reports this API level (the stand-in alone reports none). */
    @Implements(EnterpriseDeviceManager.class)
    public static class KnoxDevice {
        static int level;

        @Implementation
        protected static int getAPILevel() {
            return level;
        }
    }

    @Test
    public void knoxNeedsASamsungDeviceItsApiLevelAndTheCaptureLibrary() {
        KnoxDevice.level = 30;
        SamsungKnoxSupport.KnoxChecker.KnoxStatus other = SamsungKnoxSupport.KnoxChecker.createStatus(app);
        assertFalse(other.getKnoxInfo().isSupported());
        assertNull(other.getLibrary());

        ShadowBuild.setManufacturer("samsung");
        SamsungKnoxSupport.KnoxChecker.KnoxStatus samsung = SamsungKnoxSupport.KnoxChecker.createStatus(app);
        assertTrue(samsung.getKnoxInfo().isSupported());
        assertFalse("no capture library on this device", samsung.isUsable());

        KnoxDevice.level = 18;
        assertFalse(SamsungKnoxSupport.KnoxChecker.createStatus(app).getKnoxInfo().isSupported());
        assertFalse(SamsungKnoxSupport.KnoxChecker.isKnoxAvailable(app));
    }

    @Test
    public void licenceActivationReportsTheServersRefusal() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        StandInServer server = new StandInServer(Collections.emptySet());
        System.setProperty("target.site", "http://127.0.0.1:" + server.start(0) + "/");
        try {
            EventTracker tracker = new EventTracker() {
                public void track(Event event) {}
                public void setUserId(String userId) {}
            };
            SamsungKnoxSupport knox = SamsungComponent.builder().setApplication(app).setTracker(tracker)
                    .setTargetSite(new Config(app).getTargetSite()).build();
            LinkedBlockingQueue<String> reported = new LinkedBlockingQueue<>();
            knox.getCallback().start(new EventCallbacks.Callback() {
                public void onComplete() { reported.add("activated"); }
                public void onMessage(String message) { reported.add(message); }
            });

            assertEquals("Failed to fetch samsung credentials for activation", reported.poll(10, TimeUnit.SECONDS));
            assertTrue(server.received.contains("samsung config refused"));
        } finally {
            System.clearProperty("target.site");
            server.stop();
        }
    }
}
