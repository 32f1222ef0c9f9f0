/*
 * Builds ServiceConnectorImpl from four providers: create stores them, and each get() reads every
 * provider once and passes the values to a new instance.
 */
package app.helper.factory;

import analytics.tracking.EventTracker;
import android.content.Context;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInfo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceConnectorImplFactory implements Factory<ServiceConnectorImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<AddonInfo> addonInfoProvider;
  private final Provider<SecurityCallsProxy> proxyProvider;
  private final Provider<EventTracker> trackerProvider;

  /**
   * Private; instances come only from create.
   */
  private ServiceConnectorImplFactory(Provider<Context> contextProvider, Provider<AddonInfo> addonInfoProvider,
      Provider<SecurityCallsProxy> proxyProvider, Provider<EventTracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.addonInfoProvider = addonInfoProvider;
    this.proxyProvider = proxyProvider;
    this.trackerProvider = trackerProvider;
  }

  public static ServiceConnectorImplFactory create(Provider<Context> contextProvider,
      Provider<AddonInfo> addonInfoProvider, Provider<SecurityCallsProxy> proxyProvider,
      Provider<EventTracker> trackerProvider) {
    return new ServiceConnectorImplFactory(contextProvider, addonInfoProvider, proxyProvider, trackerProvider);
  }

  @Override
  public ServiceConnectorImpl get() {
    // A new connector per call, holding whatever proxy the proxy provider returns at that moment;
    // the binding only reaches callers if that provider hands out the same SecurityCallsProxy they
    // use.
    return new ServiceConnectorImpl(contextProvider.get(), addonInfoProvider.get(),
        proxyProvider.get(), trackerProvider.get());
  }
}
