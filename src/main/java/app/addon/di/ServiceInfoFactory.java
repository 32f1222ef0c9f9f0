package app.addon.di;

import app.accessibility.spi.RemoteControlServiceInfo;
import app.helper.AddonMissingCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class ServiceInfoFactory implements Factory<RemoteControlServiceInfo> {
  private final AddonModule module;

  private final Provider<AddonMissingCheck> addonMissingCheckProvider;

  public ServiceInfoFactory(AddonModule module, Provider<AddonMissingCheck> addonMissingCheckProvider) {
    this.module = module;
    this.addonMissingCheckProvider = addonMissingCheckProvider;
  }

  public static ServiceInfoFactory create(AddonModule module,
      Provider<AddonMissingCheck> addonMissingCheckProvider) {
    return new ServiceInfoFactory(module, addonMissingCheckProvider);
  }

  // The module method's result is not used. The AddonMissingCheck passed in is returned as the
  // RemoteControlServiceInfo it implements.
  public static RemoteControlServiceInfo provideInfo(AddonModule instance,
      AddonMissingCheck info) {
    instance.provideInfo(info);
    Preconditions.checkNotNull(info, "Cannot return null from a non-@Nullable @Provides method");
    return info;
  }

  // Not memoized here; AddonComponent wraps this factory in DoubleCheck.
  @Override
  public RemoteControlServiceInfo get() {
    return provideInfo(module, addonMissingCheckProvider.get());
  }
}
