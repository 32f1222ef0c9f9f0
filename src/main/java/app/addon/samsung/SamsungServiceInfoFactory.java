package app.addon.samsung;

import app.accessibility.spi.ServiceInfo2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SamsungServiceInfoFactory implements Factory<ServiceInfo2> {
  private final SamsungModule module;

  public SamsungServiceInfoFactory(SamsungModule module) {
    this.module = module;
  }

  public static SamsungServiceInfoFactory create(SamsungModule module) {
    return new SamsungServiceInfoFactory(module);
  }

  // Throws NullPointerException if the module returns null. Callers therefore always get a
  // ServiceInfo, which SamsungComponent keeps per component.
  public static ServiceInfo2 provideSamsungInfo(SamsungModule instance) {
    ServiceInfo2 info = instance.provideSamsungInfo();
    return Preconditions.checkNotNull(info, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServiceInfo2 get() {
    return provideSamsungInfo(module);
  }
}
