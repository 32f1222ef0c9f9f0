package app.addon.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import analytics.tracking.EventTracker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.accessibility.spi.EventCallbacks;
import app.accessibility.spi.ServiceInfo2;
import app.remote.addon.capture.VirtualDisplayFactory.Registry;
import app.helper.AddonMissingCheck;
import app.remote.addon.helper.AddonMissingCheckFactory;
import app.addon.events.RemoteEventInjector;
import app.helper.factory.HelperFactory;
import app.helper.factory.SecurityCalls;
import app.helper.factory.SecurityCallsProxy;
import app.helper.factory.SecurityInstaller;
import app.helper.factory.ServiceConnector;
import app.helper.factory.ServiceConnectorImpl;
import app.helper.factory.ServiceFactory;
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
  private final EventTracker params;

  private final AddonInfo helper;

  private final Intent intent;

  private final AddonModule module;

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<AddonInfo> addonHelperProvider;

  private Provider<SecurityCallsProxy> settingsProvider;

  private Provider<EventTracker> paramsProvider;

  private Provider<ServiceConnectorImpl> serviceProvider;

  private Provider<PackageManager> packageManagerProvider;

  private Provider<AddonMissingCheck> moduleProvider;

  private Provider<ServiceInfo2> coreProvider;

  private AddonComponent(AddonModule addonModule, Application applicationParam,
      AddonInfo helperParam, Intent intentParam, EventTracker paramsParam) {
    this.module = addonModule;
    this.params = paramsParam;
    this.helper = helperParam;
    this.intent = intentParam;
    // The fields are assigned before initialize because the create* helpers read module, params,
    // helper and intent directly.
    initialize(addonModule, applicationParam, helperParam, intentParam, paramsParam);
  }

  public static AddonGraph.Builder builder() {
    return new Builder();
  }

  private GooglePlayAddonInstaller createAddonHelper() {
    return new GooglePlayAddonInstaller(contextProvider.get(), packageManagerProvider.get(), params);
  }

  // Providers are created in dependency order, because each factory keeps a reference to the
  // providers passed in. For example, contextProvider must exist before serviceProvider, and
  // packageManagerProvider before moduleProvider.
  private void initialize(final AddonModule addonModule, final Application applicationParam,
      final AddonInfo helperParam, final Intent intentParam,
      final EventTracker paramsParam) {
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(addonModule, applicationProvider));
    this.addonHelperProvider = InstanceFactory.create(helperParam);
    this.settingsProvider = DoubleCheck.provider(HelperFactory.getInstance());
    this.paramsProvider = InstanceFactory.create(paramsParam);
    this.serviceProvider = DoubleCheck.provider(ServiceFactory.create(contextProvider, addonHelperProvider, settingsProvider, paramsProvider));
    this.packageManagerProvider = DoubleCheck.provider(PackageManagerFactory.create(addonModule, applicationProvider));
    // This one is not memoized, so every get() builds a new AddonMissingCheck. Its only consumer,
    // coreProvider, is memoized, so one is built per component.
    this.moduleProvider = AddonMissingCheckFactory.create(addonHelperProvider, packageManagerProvider);
    this.coreProvider = DoubleCheck.provider(CoreFactory.create(addonModule, moduleProvider));
  }

  private AddonInstaller createHelperService() {
    return AddonHelperFactory.provideAddonHelper(module, createAddonHelper());
  }

  private SecurityCalls createConfig() {
    return ConfigFactory.provideConfig(module, settingsProvider.get());
  }

  private RemoteEventInjector createFeature() {
    return new RemoteEventInjector(createConfig());
  }

  // Each call builds a new SecurityInstaller and a new GooglePlayAddonInstaller. The context and
  // the ServiceConnectorImpl come from memoized providers and are shared across calls.
  private SecurityInstaller createController() {
    return new SecurityInstaller(contextProvider.get(), createManager(), createHelperService(), helper, params, intent);
  }

  private ServiceConnector createManager() {
    return ManagerFactory.provideManager(module, serviceProvider.get());
  }

  // The SecurityCallsProxy passed in is the single per-component instance, the same one
  // createConfig uses.
  @Override
  public Registry getAccessibilityBridge() {
    return module.provideRemoteSecurityApi(settingsProvider.get());
  }

  @Override
  public ServiceInfo2 getServiceInfo() {
    return coreProvider.get();
  }

  // Returns a new controller on every call; callers that need one instance must keep it.
  @Override
  public EventCallbacks getCallback() {
    return ControllerFactory.provideController(module, createController());
  }

  @Override
  public InputListener getEventInjector() {
    return FeatureFactory.provideFeature(module, createFeature());
  }

  private static final class Builder implements AddonGraph.Builder {
    private Application application;

    private AddonInfo helper;

    private Intent intent;

    private EventTracker params;

    @Override
    public AddonGraph build() {
      checkBuilderRequirement(application, Application.class);
      checkBuilderRequirement(helper, AddonInfo.class);
      checkBuilderRequirement(intent, Intent.class);
      checkBuilderRequirement(params, EventTracker.class);
      return new AddonComponent(new AddonModule(), application, helper, intent, params);
    }

    @Override
    public Builder setApplication(Application application) {
      this.application = checkNotNull(application);
      return this;
    }

    @Override
    public Builder setTracker(EventTracker params) {
      this.params = checkNotNull(params);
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
