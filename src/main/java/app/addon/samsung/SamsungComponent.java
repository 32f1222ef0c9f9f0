package app.addon.samsung;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import analytics.tracking.EventTracker;

import android.app.Application;
import android.content.Context;
import android.view.Display;

import app.accessibility.spi.EventCallbacks;
import app.accessibility.spi.RemoteControlServiceInfo;
import app.remote.addon.capture.VirtualDisplay.Registry;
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
  private final EventTracker tracker;

  private final String baseUrl;

  private final SamsungModule module;

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<RemoteControlServiceInfo> serviceInfoProvider;

  private SamsungComponent(SamsungModule samsungModule, Application applicationParam,
      String baseUrlParam, EventTracker trackerParam) {
    this.module = samsungModule;
    this.tracker = trackerParam;
    this.baseUrl = baseUrlParam;
    initialize(samsungModule, applicationParam, baseUrlParam, trackerParam);
  }

  public static SamsungKnoxSupport.Builder builder() {
    return new Builder();
  }

  private Display createDisplay() {
    return DisplayFactory.provideDisplay(module, contextProvider.get());
  }

  private void initialize(final SamsungModule samsungModule, final Application applicationParam,
      final String baseUrlParam, final EventTracker trackerParam) {
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.contextProvider = DoubleCheck.provider(SamsungContextFactory.create(samsungModule, applicationProvider));
    // SamsungServiceInfoFactory depends only on the module, so ServiceInfo never touches the application
    // or the base URL.
    this.serviceInfoProvider = DoubleCheck.provider(SamsungServiceInfoFactory.create(samsungModule));
  }

  private Retrofit createApiClient() {
    return ApiClientFactory.provideApiClient(module, baseUrl);
  }

  private SamsungCredentialsApi createCredentialsApi() {
    return CredentialsApiFactory.provideCredentialsApi(module, createApiClient());
  }

  private SamsungEventInjector createEventInjector() {
    return new SamsungEventInjector(contextProvider.get());
  }

  private ScreenshotProvider createScreenshotProvider() {
    return module.provideScreenshotProvider(createDisplay(), tracker);
  }

  // getHelper() builds a fresh KnoxLicenseActivator, so each controller gets its own activator,
  // credentials API and Retrofit client.
  private TrackedKnoxSdkActivator createTrackedActivator() {
    return new TrackedKnoxSdkActivator(getHelper(), tracker);
  }

  // Each call returns a new activator backed by a new Retrofit client for baseUrl.
  @Override
  public KnoxLicenseActivator getHelper() {
    return new KnoxLicenseActivator(contextProvider.get(), createCredentialsApi());
  }

  // Each call creates a new Display and a new ScreenshotProvider before opening the session.
  @Override
  public Registry getAccessibilityBridge() {
    return module.provideScreenCaptureSession(createScreenshotProvider(), tracker, contextProvider.get());
  }

  @Override
  public RemoteControlServiceInfo getServiceInfo() {
    return serviceInfoProvider.get();
  }

  @Override
  public EventCallbacks getCallback() {
    return SamsungEventCallbacksFactory.provideTrackedActivator(module, createTrackedActivator());
  }

  @Override
  public InputListener getEventInjector() {
    return SamsungInputListenerFactory.provideEventInjector(module, createEventInjector());
  }

  private static final class Builder implements SamsungKnoxSupport.Builder {
    private String baseUrl;

    private EventTracker tracker;

    private Application application;

    @Override
    public SamsungKnoxSupport build() {
      checkBuilderRequirement(application, Application.class);
      checkBuilderRequirement(baseUrl, String.class);
      checkBuilderRequirement(tracker, EventTracker.class);
      return new SamsungComponent(new SamsungModule(), application, baseUrl, tracker);
    }

    @Override
    public Builder setTargetSite(String baseUrl) {
      this.baseUrl = checkNotNull(baseUrl);
      return this;
    }

    @Override
    public Builder setTracker(EventTracker tracker) {
      this.tracker = checkNotNull(tracker);
      return this;
    }

    @Override
    public Builder setApplication(Application application) {
      this.application = checkNotNull(application);
      return this;
    }
  }
}
