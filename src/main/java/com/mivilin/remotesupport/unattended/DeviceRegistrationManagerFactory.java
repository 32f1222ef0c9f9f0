/*
 * Builds a DeviceRegistrationManager from an UnattendedServiceManager, a DeviceConfigRepository,
 * an UnattendedDeviceConnectionFactory and a HostNameProvider. All four sit behind providers that
 * get() resolves on each call and hands to newInstance. newInstance calls the manager's
 * constructor in the same argument order.
 */
package com.mivilin.remotesupport.unattended;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRegistrationManagerFactory implements Factory<DeviceRegistrationManager> {
  private final Provider<UnattendedServiceManager> serviceManagerProvider;

  private final Provider<DeviceConfigRepository> deviceConfigRepositoryProvider;

  /**
   * The connection factory also comes through a provider, so each get() asks for it again. Whether
   * that yields a new UnattendedDeviceConnectionFactory depends on the binding behind the
   * provider.
   */
  private final Provider<UnattendedDeviceConnectionFactory> unattendedDeviceConnectionFactoryProvider;

  private final Provider<HostNameProvider> hostNameProviderProvider;

  public DeviceRegistrationManagerFactory(Provider<UnattendedServiceManager> serviceManagerProvider,
      Provider<DeviceConfigRepository> deviceConfigRepositoryProvider,
      Provider<UnattendedDeviceConnectionFactory> unattendedDeviceConnectionFactoryProvider,
      Provider<HostNameProvider> hostNameProviderProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.deviceConfigRepositoryProvider = deviceConfigRepositoryProvider;
    this.unattendedDeviceConnectionFactoryProvider = unattendedDeviceConnectionFactoryProvider;
    this.hostNameProviderProvider = hostNameProviderProvider;
  }

  @Override
  public DeviceRegistrationManager get() {
    // Resolution runs left to right: service manager, config repository, connection factory, host
    // name provider. A failure in one leaves the later providers untouched.
    return newInstance(serviceManagerProvider.get(), deviceConfigRepositoryProvider.get(), unattendedDeviceConnectionFactoryProvider.get(), hostNameProviderProvider.get());
  }

  public static DeviceRegistrationManagerFactory create(
      Provider<UnattendedServiceManager> serviceManagerProvider,
      Provider<DeviceConfigRepository> deviceConfigRepositoryProvider,
      Provider<UnattendedDeviceConnectionFactory> unattendedDeviceConnectionFactoryProvider,
      Provider<HostNameProvider> hostNameProviderProvider) {
    return new DeviceRegistrationManagerFactory(serviceManagerProvider, deviceConfigRepositoryProvider, unattendedDeviceConnectionFactoryProvider, hostNameProviderProvider);
  }

  /**
   * Usable without providers when all four objects already exist.
   */
  public static DeviceRegistrationManager newInstance(UnattendedServiceManager serviceManager,
      DeviceConfigRepository deviceConfigRepository,
      UnattendedDeviceConnectionFactory unattendedDeviceConnectionFactory,
      HostNameProvider hostNameProvider) {
    return new DeviceRegistrationManager(serviceManager, deviceConfigRepository, unattendedDeviceConnectionFactory, hostNameProvider);
  }
}
