package com.mivilin.remotesupport.customer.di.providers;

import android.content.Context;

import com.mivilin.remotesupport.customer.analytics.TraitTracker;
import com.mivilin.remotesupport.customer.dependencies.Clock;
import com.mivilin.remotesupport.customer.dependencies.RemoteControlNotifier;
import com.mivilin.remotesupport.customer.dependencies.RemoteControlSession;
import com.mivilin.remotesupport.customer.dependencies.ScreenNormalizer;

import app.accessibility.spi.AccessibilityApi;
import app.log.Logger2;
import app.media.MediaSession2;
import app.tree.Node;

/**
 * Remote control: the media-session node that takes the technician's input to the control
 * method, after the customer allowed it.
 */
public class RemoteControlModule {
    public RemoteControlSession.ActivationListener provideActivationListener(
            RemoteControlNotifier notifier) {
        return notifier;
    }

    public Node<MediaSession2> provideMediaSessionNode(AccessibilityApi accessibilityApi,
            RemoteControlSession.ActivationListener activationListener, TraitTracker tracker,
            ScreenNormalizer normalizer, Clock clock, Logger2.LoggerFactory loggerFactory,
            Context context) {
        return new RemoteControlNode(accessibilityApi, activationListener, tracker, normalizer,
                clock, loggerFactory.create("RemoteControl"), context);
    }

    static final class RemoteControlNode implements Node<MediaSession2> {
        final AccessibilityApi accessibilityApi;
        final RemoteControlSession.ActivationListener activationListener;
        final TraitTracker tracker;
        final ScreenNormalizer normalizer;
        final Clock clock;
        final Logger2 logger;
        final Context context;

        RemoteControlNode(AccessibilityApi accessibilityApi,
                RemoteControlSession.ActivationListener activationListener, TraitTracker tracker,
                ScreenNormalizer normalizer, Clock clock, Logger2 logger, Context context) {
            this.accessibilityApi = accessibilityApi;
            this.activationListener = activationListener;
            this.tracker = tracker;
            this.normalizer = normalizer;
            this.clock = clock;
            this.logger = logger;
            this.context = context;
        }
    }
}
