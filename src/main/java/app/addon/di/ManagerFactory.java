package app.addon.di;

import app.helper.factory.ServiceConnector;
import app.helper.factory.ServiceConnectorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ManagerFactory implements Factory<ServiceConnector> {
  // The module method's result is not used. The memoized ServiceConnectorImpl passed in is
  // returned as the ServiceConnector.
  public static ServiceConnector provideManager(AddonModule instance,
      ServiceConnectorImpl module) {
    instance.provideService(module);
    Preconditions.checkNotNull(module, "Cannot return null from a non-@Nullable @Provides method");
    return (ServiceConnector) module;
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public ServiceConnector get() {
    throw new UnsupportedOperationException();
  }
}
