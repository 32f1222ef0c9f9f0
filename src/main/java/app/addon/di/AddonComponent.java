package app.addon.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import analytics.tracking.EventTracker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.accessibility.spi.EventCallbacks;
import app.accessibility.spi.RemoteControlServiceInfo;
import app.remote.addon.capture.VirtualDisplay.Registry;
import app.helper.AddonMissingCheck;
import app.remote.addon.helper.AddonMissingCheckFactory;
import app.addon.events.RemoteEventInjector;
import app.helper.factory.SecurityCallsProxyFactory;
import app.helper.factory.SecurityCalls;
import app.helper.factory.SecurityCallsProxy;
import app.helper.factory.SecurityInstaller;
import app.helper.factory.ServiceConnector;
import app.helper.factory.ServiceConnectorImpl;
import app.helper.factory.ServiceConnectorImplFactory;
import rescue.input.InputListener;

import com.mivilin.rescueassist.rescuesaddon.addonhelper.GooglePlayAddonInstaller;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstaller;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Object graph for the add-on. It holds the four builder inputs and its own AddonModule. Objects
 * behind DoubleCheck providers are built once per component; every create* helper builds new
 * objects on each call.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AddonComponent implements AddonGraph {
  private final EventTracker tracker;

  private final AddonInfo helper;

  private final Intent intent;

  private final AddonModule module;

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<AddonInfo> addonHelperProvider;

  private Provider<SecurityCallsProxy> securityCallsProxyProvider;

  private Provider<EventTracker> trackerProvider;

  private Provider<ServiceConnectorImpl> serviceConnectorProvider;

  private Provider<PackageManager> packageManagerProvider;

  private Provider<AddonMissingCheck> addonMissingCheckProvider;

  private Provider<RemoteControlServiceInfo> serviceInfoProvider;

  private AddonComponent(AddonModule addonModule, Application applicationParam,
      AddonInfo helperParam, Intent intentParam, EventTracker trackerParam) {
    this.module = addonModule;
    this.tracker = trackerParam;
    this.helper = helperParam;
    this.intent = intentParam;
    // The fields are assigned before initialize because the create* helpers read module, tracker,
    // helper and intent directly.
    initialize(addonModule, applicationParam, helperParam, intentParam, trackerParam);
  }

  public static AddonGraph.Builder builder() {
    return new Builder();
  }

  private GooglePlayAddonInstaller createGooglePlayAddonInstaller() {
    return new GooglePlayAddonInstaller(contextProvider.get(), packageManagerProvider.get(), tracker);
  }

  // Providers are created in dependency order, because each factory keeps a reference to the
  // providers passed in. For example, contextProvider must exist before serviceConnectorProvider, and
  // packageManagerProvider before addonMissingCheckProvider.
  private void initialize(final AddonModule addonModule, final Application applicationParam,
      final AddonInfo helperParam, final Intent intentParam,
      final EventTracker trackerParam) {
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(addonModule, applicationProvider));
    this.addonHelperProvider = InstanceFactory.create(helperParam);
    this.securityCallsProxyProvider = DoubleCheck.provider(SecurityCallsProxyFactory.getInstance());
    this.trackerProvider = InstanceFactory.create(trackerParam);
    this.serviceConnectorProvider = DoubleCheck.provider(ServiceConnectorImplFactory.create(contextProvider, addonHelperProvider, securityCallsProxyProvider, trackerProvider));
    this.packageManagerProvider = DoubleCheck.provider(PackageManagerFactory.create(addonModule, applicationProvider));
    // This one is not memoized, so every get() builds a new AddonMissingCheck. Its only consumer,
    // serviceInfoProvider, is memoized, so one is built per component.
    this.addonMissingCheckProvider = AddonMissingCheckFactory.create(addonHelperProvider, packageManagerProvider);
    this.serviceInfoProvider = DoubleCheck.provider(ServiceInfoFactory.create(addonModule, addonMissingCheckProvider));
  }

  private AddonInstaller createAddonInstaller() {
    return AddonInstallerFactory.provideInstaller(module, createGooglePlayAddonInstaller());
  }

  private SecurityCalls createSecurityCalls() {
    return SecurityCallsFactory.provideSecurityCalls(module, securityCallsProxyProvider.get());
  }

  private RemoteEventInjector createRemoteEventInjector() {
    return new RemoteEventInjector(createSecurityCalls());
  }

  // Each call builds a new SecurityInstaller and a new GooglePlayAddonInstaller. The context and
  // the ServiceConnectorImpl come from memoized providers and are shared across calls.
  private SecurityInstaller createSecurityInstaller() {
    return new SecurityInstaller(contextProvider.get(), createServiceConnector(), createAddonInstaller(), helper, tracker, intent);
  }

  private ServiceConnector createServiceConnector() {
    return ServiceConnectorFactory.provideService(module, serviceConnectorProvider.get());
  }

  // The SecurityCallsProxy passed in is the single per-component instance, the same one
  // createSecurityCalls uses.
  @Override
  public Registry getAccessibilityBridge() {
    return module.provideCaptureRegistry(securityCallsProxyProvider.get());
  }

  @Override
  public RemoteControlServiceInfo getServiceInfo() {
    return serviceInfoProvider.get();
  }

  // Returns a new controller on every call; callers that need one instance must keep it.
  @Override
  public EventCallbacks getCallback() {
    return EventCallbacksFactory.provideInitializer(module, createSecurityInstaller());
  }

  @Override
  public InputListener getEventInjector() {
    return InputListenerFactory.provideEventInjector(module, createRemoteEventInjector());
  }

  private static final class Builder implements AddonGraph.Builder {
    private Application application;

    private AddonInfo helper;

    private Intent intent;

    private EventTracker tracker;

    @Override
    public AddonGraph build() {
      checkBuilderRequirement(application, Application.class);
      checkBuilderRequirement(helper, AddonInfo.class);
      checkBuilderRequirement(intent, Intent.class);
      checkBuilderRequirement(tracker, EventTracker.class);
      return new AddonComponent(new AddonModule(), application, helper, intent, tracker);
    }

    @Override
    public Builder setApplication(Application application) {
      this.application = checkNotNull(application);
      return this;
    }

    @Override
    public Builder setTracker(EventTracker tracker) {
      this.tracker = checkNotNull(tracker);
      return this;
    }

    @Override
    public Builder setIntent(Intent intent) {
      this.intent = checkNotNull(intent);
      return this;
    }

    @Override
    public Builder setHelper(AddonInfo helper) {
      this.helper = checkNotNull(helper);
      return this;
    }
  }
}
