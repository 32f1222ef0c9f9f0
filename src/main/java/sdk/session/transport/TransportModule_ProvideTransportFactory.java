/*
 * Provider that obtains a ReconnectingTransportFactory, passes it through the module's binding
 * method, and returns the result as a ConnectionFactory. Each get call asks the inner provider
 * again, so whether instances are shared depends on that provider.
 */
package sdk.session.transport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.session3.ConnectionFactory;

public final class TransportModule_ProvideTransportFactory implements Factory<ConnectionFactory> {
  private final TransportModule module;

  private final Provider<ReconnectingTransportFactory> factory;

  public TransportModule_ProvideTransportFactory(
      TransportModule module, Provider<ReconnectingTransportFactory> factory) {
    this.module = module;
    this.factory = factory;
  }

  public static TransportModule_ProvideTransportFactory create(
      TransportModule module, Provider<ReconnectingTransportFactory> factory) {
    return new TransportModule_ProvideTransportFactory(module, factory);
  }

  @Override
  public ConnectionFactory get() {
    ConnectionFactory transportFactory = module.asTransportFactory(factory.get());
    // A null from the module fails here with a NullPointerException instead of reaching consumers.
    Preconditions.checkNotNull(transportFactory, "Cannot return null from a non-@Nullable @Provides method");
    return transportFactory;
  }
}
