package com.mivilin.remotesupport.customer;

import android.content.Context;

import com.segment.analytics.Analytics;
import com.segment.analytics.integrations.TrackPayload;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Segment's client as Analytics.with(context) hands it to the app, set by the test with a source
 * middleware that records each track call Segment is given. Segment keeps one singleton a process,
 * so an earlier test's client is dropped first.
 */
public final class SegmentEvents {
    private static final List<TrackPayload> tracked = new CopyOnWriteArrayList<>();

    public static void install(Context context) throws Exception {
        Field singleton = Analytics.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        tracked.clear();
        Analytics.setSingletonInstance(new Analytics.Builder(context, "test-write-key")
                .tag(UUID.randomUUID().toString())
                .useSourceMiddleware(chain -> {
                    if (chain.payload() instanceof TrackPayload) tracked.add((TrackPayload) chain.payload());
                    chain.proceed(chain.payload());
                })
                .build());
    }

    /** The first tracked event of that name, waiting up to 5 s for Segment's own thread. */
    public static TrackPayload await(String event) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (TrackPayload payload : tracked) if (payload.event().equals(event)) return payload;
            Thread.sleep(50);
        }
        throw new AssertionError("not tracked: " + event + ", tracked: " + tracked);
    }
}
