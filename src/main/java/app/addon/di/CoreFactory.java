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
public final class CoreFactory implements Factory<RemoteControlServiceInfo> {
  private final AddonModule module;

  private final Provider<AddonMissingCheck> moduleProvider;

  public CoreFactory(AddonModule module, Provider<AddonMissingCheck> moduleProvider) {
    this.module = module;
    this.moduleProvider = moduleProvider;
  }

  public static CoreFactory create(AddonModule module,
      Provider<AddonMissingCheck> moduleProvider) {
    return new CoreFactory(module, moduleProvider);
  }

  // The module method's result is not used. The AddonMissingCheck passed in is returned cast to
  // ServiceInfo, so the bound object must also implement ServiceInfo or a ClassCastException is
  // thrown.
  public static RemoteControlServiceInfo provideCore(AddonModule instance,
      AddonMissingCheck module) {
    instance.provideInfo(module);
    Preconditions.checkNotNull(module, "Cannot return null from a non-@Nullable @Provides method");
    return (RemoteControlServiceInfo) module;
  }

  // Not memoized here; AddonComponent wraps this factory in DoubleCheck.
  @Override
  public RemoteControlServiceInfo get() {
    return provideCore(module, moduleProvider.get());
  }
}
