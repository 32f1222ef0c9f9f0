package app.addon.samsung;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import analytics.tracking.EventTracker;

import android.app.Application;
import android.content.Context;
import android.view.Display;

import app.accessibility.spi.EventCallbacks;
import app.accessibility.spi.RemoteControlServiceInfo;
import app.remote.addon.capture.VirtualDisplayFactory.Registry;
import rescue.input.InputListener;
import app.remote.addon.samsung.knox.TrackedKnoxSdkActivator;
import app.remote.addon.samsung.events.SamsungEventInjector;

import com.mivilin.rescueassist.samsungaddon.knoxhelper.KnoxLicenseActivator;
import com.mivilin.rescueassist.samsungaddon.knoxhelper.SamsungCredentialsApi;
import com.mivilin.samsung.screencapture.ScreenshotProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Object graph for the Samsung add-on. Only the context and ServiceInfo are memoized. The Retrofit
 * client, credentials API, activator, Display and screenshot objects are rebuilt on every call
 * that needs them.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SamsungComponent implements SamsungKnoxSupport {
  private final EventTracker params;

  private final String baseUrl;

  private final SamsungModule module;

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<RemoteControlServiceInfo> coreProvider;

  private SamsungComponent(SamsungModule samsungModule, Application applicationParam,
      String baseUrlParam, EventTracker paramsParam) {
    this.module = samsungModule;
    this.params = paramsParam;
    this.baseUrl = baseUrlParam;
    initialize(samsungModule, applicationParam, baseUrlParam, paramsParam);
  }

  public static SamsungKnoxSupport.Builder builder() {
    return new Builder();
  }

  private Display createDisplay() {
    return DisplayFactory.provideDisplay(module, contextProvider.get());
  }

  private void initialize(final SamsungModule samsungModule, final Application applicationParam,
      final String baseUrlParam, final EventTracker paramsParam) {
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.contextProvider = DoubleCheck.provider(SamsungContextFactory.create(samsungModule, applicationProvider));
    // SamsungCoreFactory depends only on the module, so ServiceInfo never touches the application
    // or the base URL.
    this.coreProvider = DoubleCheck.provider(SamsungCoreFactory.create(samsungModule));
  }

  private Retrofit createApiClient() {
    return ApiClientFactory.provideApiClient(module, baseUrl);
  }

  private SamsungCredentialsApi createCredentialsApi() {
    return CredentialsApiFactory.provideCredentialsApi(module, createApiClient());
  }

  private SamsungEventInjector createFeature() {
    return new SamsungEventInjector(contextProvider.get());
  }

  private ScreenshotProvider createScreenCapture() {
    return module.provideScreenshotProvider(createDisplay(), params);
  }

  // getHelper() builds a fresh KnoxLicenseActivator, so each controller gets its own activator,
  // credentials API and Retrofit client.
  private TrackedKnoxSdkActivator createController() {
    return new TrackedKnoxSdkActivator(getHelper(), params);
  }

  // Each call returns a new activator backed by a new Retrofit client for baseUrl.
  @Override
  public KnoxLicenseActivator getHelper() {
    return new KnoxLicenseActivator(contextProvider.get(), createCredentialsApi());
  }

  // Each call creates a new Display and a new ScreenshotProvider before opening the session.
  @Override
  public Registry getAccessibilityBridge() {
    return module.provideScreenCaptureSession(createScreenCapture(), params, contextProvider.get());
  }

  @Override
  public RemoteControlServiceInfo getServiceInfo() {
    return coreProvider.get();
  }

  @Override
  public EventCallbacks getCallback() {
    return SamsungControllerFactory.provideController(module, createController());
  }

  @Override
  public InputListener getEventInjector() {
    return SamsungFeatureFactory.provideFeature(module, createFeature());
  }

  private static final class Builder implements SamsungKnoxSupport.Builder {
    private String baseUrl;

    private EventTracker params;

    private Application application;

    @Override
    public SamsungKnoxSupport build() {
      checkBuilderRequirement(application, Application.class);
      checkBuilderRequirement(baseUrl, String.class);
      checkBuilderRequirement(params, EventTracker.class);
      return new SamsungComponent(new SamsungModule(), application, baseUrl, params);
    }

    @Override
    public Builder setTargetSite(String baseUrl) {
      this.baseUrl = checkNotNull(baseUrl);
      return this;
    }

    @Override
    public Builder setTracker(EventTracker params) {
      this.params = checkNotNull(params);
      return this;
    }

    @Override
    public Builder setApplication(Application application) {
      this.application = checkNotNull(application);
      return this;
    }
  }
}
