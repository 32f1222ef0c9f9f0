package app.addon.di;

import app.helper.factory.ServiceConnector;
import app.helper.factory.ServiceConnectorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServiceConnectorFactory implements Factory<ServiceConnector> {
  // The module method's result is not used. The memoized ServiceConnectorImpl passed in is
  // returned as the ServiceConnector.
  public static ServiceConnector provideService(AddonModule instance,
      ServiceConnectorImpl service) {
    instance.provideService(service);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public ServiceConnector get() {
    throw new UnsupportedOperationException();
  }
}
