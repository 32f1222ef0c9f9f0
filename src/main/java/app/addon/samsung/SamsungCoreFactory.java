package app.addon.samsung;

import app.accessibility.spi.RemoteControlServiceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SamsungCoreFactory implements Factory<RemoteControlServiceInfo> {
  private final SamsungModule module;

  public SamsungCoreFactory(SamsungModule module) {
    this.module = module;
  }

  public static SamsungCoreFactory create(SamsungModule module) {
    return new SamsungCoreFactory(module);
  }

  // Throws NullPointerException if the module returns null. Callers therefore always get a
  // ServiceInfo, which SamsungComponent keeps per component.
  public static RemoteControlServiceInfo provideCore(SamsungModule instance) {
    RemoteControlServiceInfo core = instance.provideSamsungInfo();
    return Preconditions.checkNotNull(core, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteControlServiceInfo get() {
    return provideCore(module);
  }
}
