package app.addon.samsung;

import app.accessibility.spi.ServiceInfo2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SamsungCoreFactory implements Factory<ServiceInfo2> {
  private final SamsungModule module;

  public SamsungCoreFactory(SamsungModule module) {
    this.module = module;
  }

  public static SamsungCoreFactory create(SamsungModule module) {
    return new SamsungCoreFactory(module);
  }

  // Throws NullPointerException if the module returns null. Callers therefore always get a
  // ServiceInfo, which SamsungComponent keeps per component.
  public static ServiceInfo2 provideCore(SamsungModule instance) {
    ServiceInfo2 core = instance.provideSamsungInfo();
    return Preconditions.checkNotNull(core, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServiceInfo2 get() {
    return provideCore(module);
  }
}
