/*
 * Builds each remote-control back end and picks one as the AccessibilityApi. The first two
 * providers return null when their back end is unusable, and that null is exactly what
 * selectAccessibilityApi and provideAccessibilityAddon test. The accessibility component is needed
 * even when it is not chosen, because both selectors take it as an argument. provideServiceInfo
 * then reads the service info from whichever back end was picked.
 */
package com.mivilin.remotesupport.customer.di.providers;

import android.app.Application;
import android.content.Intent;

import com.mivilin.remotesupport.customer.Config;
import com.mivilin.remotesupport.customer.MainActivity;
import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityAddon;
import com.mivilin.remotesupport.customer.analytics.TraitTracker;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInfo;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonLocator;

import analytics.tracking.EventTracker;
import app.accessibility.impl.AccessibilityComponent;
import app.accessibility.impl.AccessibilityModule;
import app.accessibility.spi.AccessibilityApi;
import app.accessibility.spi.EventCallbacks;
import app.accessibility.spi.RemoteControlServiceInfo;
import app.addon.di.AddonComponent;
import app.addon.di.AddonGraph;
import app.addon.samsung.SamsungComponent;
import app.addon.samsung.SamsungKnoxSupport;
import app.remote.addon.capture.VirtualDisplay;
import rescue.input.InputListener;

/**
 * The three remote-control methods (Samsung Knox, a rescue add-on, the app's accessibility
 * service) and the choice among them, in that order of preference.
 */
public class AddonsModule {
    /**
     * Null unless Knox is usable on this device.
     */
    public SamsungKnoxSupport provideSamsungKnoxSupport(Config config, TraitTracker tracker,
            Application application) {
        // Checking availability first means no Knox component is built on devices without it;
        // returning null makes the selector fall through to the add-on.
        if (!SamsungKnoxSupport.KnoxChecker.isKnoxAvailable(application)) {
            return null;
        }
        return SamsungComponent.builder()
                .setApplication(application)
                .setTracker(tracker)
                .setTargetSite(config.getTargetSite())
                .build();
    }

    /**
     * Null when no add-on is installed or supported for this device. Once the add-on is
     * installed, the app is brought back through MainActivity.
     */
    public AddonGraph provideAddonComponent(EventTracker tracker, Application application,
            AddonLocator addonLocator) {
        AddonInfo addonInfo = addonLocator.locate();
        // A null from locate() leaves the accessibility component as the fallback.
        if (addonInfo == null) {
            return null;
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a non-Activity
        // Context such as this Application.
        Intent intent = new Intent(application, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AddonGraph component = AddonComponent.builder()
                .setApplication(application)
                .setTracker(tracker)
                .setIntent(intent)
                .setHelper(addonInfo)
                .build();
        // An add-on that is installed but not enabled is returned without being started.
        if (component.getServiceInfo().isEnabled()) {
            // An installed add-on is connected at once, so remote view can capture through it
            // before remote control is activated.
            component.getCallback().start(CONNECTED);
        }
        return component;
    }

    /**
     * Both methods do nothing, so the outcome of start is not acted on here.
     */
    private static final EventCallbacks.Callback CONNECTED = new EventCallbacks.Callback() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onMessage(String message) {
        }
    };

    /**
     * The accessibility-service method, built from AccessibilityModule; config is not needed.
     */
    public AccessibilityComponent provideAccessibilityComponent(Config config, EventTracker tracker,
            Application application) {
        // A fresh AccessibilityModule is made on each call. Its four parts are taken once and
        // captured by the anonymous component, so each getter below returns the same object every
        // time it is called.
        AccessibilityModule module = new AccessibilityModule();
        RemoteControlServiceInfo serviceInfo = module.createServiceInfo();
        EventCallbacks callback =
                module.createListener(module.getAppContext(application), tracker);
        // provideAccessibilityAddon later casts getEventInjector() back to AccessibilityAddon;
        // that cast succeeds only if toEventInjector returns an AccessibilityAddon.
        InputListener eventInjector = module.toEventInjector(new AccessibilityAddon());
        VirtualDisplay.Registry bridge = module.getBridge();
        return new AccessibilityComponent() {
            @Override
            public RemoteControlServiceInfo getServiceInfo() {
                return serviceInfo;
            }

            @Override
            public EventCallbacks getCallback() {
                return callback;
            }

            @Override
            public InputListener getEventInjector() {
                return eventInjector;
            }

            @Override
            public VirtualDisplay.Registry getAccessibilityBridge() {
                return bridge;
            }
        };
    }

    /**
     * The order of the null checks sets the priority. For example, with Knox available and an
     * add-on installed, Knox is returned; the accessibility component is returned only when both
     * are null.
     */
    public AccessibilityApi selectAccessibilityApi(SamsungKnoxSupport samsungKnoxSupport,
            AddonGraph addonComponent, AccessibilityComponent accessibilityComponent) {
        if (samsungKnoxSupport != null) {
            return samsungKnoxSupport;
        }
        if (addonComponent != null) {
            return addonComponent;
        }
        return accessibilityComponent;
    }

    /**
     * The accessibility injector when neither Knox nor an add-on is there, else null.
     */
    public AccessibilityAddon provideAccessibilityAddon(SamsungKnoxSupport samsungKnoxSupport,
            AddonGraph addonComponent, AccessibilityComponent accessibilityComponent) {
        // This keeps step with selectAccessibilityApi: the result is non-null exactly when the
        // accessibility component is the selected API.
        if (samsungKnoxSupport != null || addonComponent != null) {
            return null;
        }
        return (AccessibilityAddon) accessibilityComponent.getEventInjector();
    }

    /**
     * The info comes from whichever back end selectAccessibilityApi picked.
     */
    public RemoteControlServiceInfo provideServiceInfo(AccessibilityApi accessibilityApi) {
        return accessibilityApi.getServiceInfo();
    }
}
