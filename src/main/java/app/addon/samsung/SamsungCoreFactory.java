package app.addon.samsung;

import app.remote.addon.ServiceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SamsungCoreFactory implements Factory<ServiceInfo> {
  private final SamsungModule module;

  public SamsungCoreFactory(SamsungModule module) {
    this.module = module;
  }

  public static SamsungCoreFactory create(SamsungModule module) {
    return new SamsungCoreFactory(module);
  }

  // Throws NullPointerException if the module returns null. Callers therefore always get a
  // ServiceInfo, which SamsungComponent keeps per component.
  public static ServiceInfo provideCore(SamsungModule instance) {
    ServiceInfo core = instance.provideSamsungInfo();
    return Preconditions.checkNotNullFromProvides(core);
  }

  @Override
  public ServiceInfo get() {
    return provideCore(module);
  }
}
