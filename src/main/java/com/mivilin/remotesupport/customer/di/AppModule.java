/*
 * Binds the app's interfaces to their implementations and builds the Android services, preferences
 * and helpers the rest of the app depends on, each from the Application or a Context. Most methods
 * either return their argument typed as an interface, or fetch a system service from the Context
 * and cast it. The module has no fields, so each call builds or returns afresh and nothing is
 * shared between calls.
 */
package com.mivilin.remotesupport.customer.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.mivilin.remotesupport.customer.analytics.MobileTracker;
import com.mivilin.remotesupport.customer.analytics.TraitTracker;
import com.mivilin.remotesupport.customer.dependencies.Clock;
import com.mivilin.remotesupport.customer.dependencies.ScreenSizeProvider;
import com.mivilin.remotesupport.customer.dependencies.UptimeClock;
import com.mivilin.remotesupport.customer.di.providers.PlatformHost;
import com.mivilin.remotesupport.customer.injection.InstallReferrerHandler;
import com.mivilin.remotesupport.customer.injection.LaunchState;
import com.mivilin.remotesupport.customer.injection.ServiceSessionKeeper;
import com.mivilin.remotesupport.customer.injection.SessionKeeper;
import com.mivilin.remotesupport.customer.injection.SupportSession;
import com.mivilin.remotesupport.customer.injection.SupportSessionImpl;
import com.mivilin.remotesupport.customer.referrer.InstallReferrerProviderFactory;
import com.mivilin.remotesupport.customer.referrer.ReferrerProvider;

import analytics.tracking.EventTracker;
import app.log.Logger;
import app.logging.WebSocketConnector;
import app.socket.WebSocketFactory;

/**
 * App-wide bindings, called through the Provide*Factory classes of this package.
 */
public class AppModule {
    /**
     * Returning the Application means this Context lives as long as the process, not as long as an
     * Activity.
     */
    public Context provideAppContext(Application application) {
        return application;
    }

    /**
     * The default preferences; the addon cache keeps the platform key here.
     */
    public SharedPreferences provideDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The app's own preferences; the install referrer handler keeps its first-launch flag here.
     */
    public SharedPreferences provideSharedPreferences(Context context) {
        // This is a separate file from the default preferences, so a key written through one
        // SharedPreferences is not visible through the other.
        return context.getSharedPreferences("support-app-prefs", Context.MODE_PRIVATE);
    }

    /**
     * The Application holds the object graph of the support session in progress.
     */
    public PlatformHost provideHost(Application application) {
        // The cast throws ClassCastException if the Application passed in does not implement
        // PlatformHost.
        return (PlatformHost) application;
    }

    public Clock bindSystemClock(UptimeClock uptimeClock) {
        return uptimeClock;
    }

    public EventTracker bindEventTracker(TraitTracker traitTracker) {
        return traitTracker;
    }

    public LaunchState bindLaunchState(InstallReferrerHandler installReferrerHandler) {
        return installReferrerHandler;
    }

    /**
     * Delegates to the static getInstance accessor instead of constructing a factory here.
     */
    public Logger.LoggerFactory provideLoggerFactory() {
        return Logger.LoggerFactory.getInstance();
    }

    public PackageManager providePackageManager(Context context) {
        return context.getPackageManager();
    }

    public PowerManager providePowerManager(Context context) {
        // getSystemService can return null; the cast lets that null through to the caller.
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    public ReferrerProvider.Factory provideReferrerFactory(Context context) {
        // A new referrer factory is built on every call, tied to the given Context.
        return new InstallReferrerProviderFactory(context);
    }

    public ScreenSizeProvider provideScreenSizeProvider(WindowManager windowManager) {
        // The display is read inside the lambda, so each call reports the current size rather than
        // the size at injection time. getRealSize gives the full display including system bars. A
        // fresh Point is made each time, so callers can keep or change it without affecting later
        // calls.
        return () -> {
            Point size = new Point();
            windowManager.getDefaultDisplay().getRealSize(size);
            return size;
        };
    }

    public SessionKeeper bindSessionKeeper(ServiceSessionKeeper serviceSessionKeeper) {
        return serviceSessionKeeper;
    }

    public String providePackageName(Context context) {
        return context.getPackageName();
    }

    public SupportSession bindSupportSession(SupportSessionImpl supportSessionImpl) {
        return supportSessionImpl;
    }

    /**
     * EventTracker is bound to TraitTracker above, and TraitTracker to MobileTracker here, so a
     * request for either interface resolves to the MobileTracker passed in.
     */
    public TraitTracker bindTraitTracker(MobileTracker mobileTracker) {
        return mobileTracker;
    }

    public WebSocketFactory provideWebSocketFactory() {
        // Each call returns a new WebSocketConnector.
        return new WebSocketConnector();
    }

    public WindowManager provideWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
