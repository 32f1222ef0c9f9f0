/*
 * Launches MainActivity with SegmentEvents recording Segment's track calls, then triggers one
 * event through the privacy policy menu item and checks its name and url property.
 */
package com.mivilin.remotesupport.customer.analytics;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.mivilin.remotesupport.customer.MainActivity;
import com.mivilin.remotesupport.customer.SegmentEvents;
import com.mivilin.rescueassist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's tracked events reach Segment's client through MobileTracker. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void trackedEventReachesSegmentWithPrefixedNameAndProperties() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Installed before the launch so that the activity's tracker gets the recording client,
        // not one left from an earlier test.
        SegmentEvents.install(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // No browser is installed here, so opening the privacy policy is tracked as failed.
        shadowOf(activity).clickMenuItem(R.id.privacy_policy);

        // The event name carries the [Mobile] prefix, and the URL that could not be opened is
        // passed as the url property.
        assertEquals("https://www.vendor.example/legal/privacy",
                SegmentEvents.await("[Mobile] Privacy policy opening failed").properties().getString("url"));
    }
}
