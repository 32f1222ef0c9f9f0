/*
 * Supplies the Samsung RemoteControlServiceInfo from SamsungModule, either through the static
 * provideSamsungInfo, which takes the module directly, or through an instance built by create that
 * holds the module and answers each get() the same way.
 */
package app.addon.samsung;

import app.accessibility.spi.RemoteControlServiceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SamsungServiceInfoFactory implements Factory<RemoteControlServiceInfo> {
  private final SamsungModule module;

  public SamsungServiceInfoFactory(SamsungModule module) {
    this.module = module;
  }

  public static SamsungServiceInfoFactory create(SamsungModule module) {
    return new SamsungServiceInfoFactory(module);
  }

  // Throws NullPointerException if the module returns null. Callers therefore always get a
  // ServiceInfo, which SamsungComponent keeps per component.
  public static RemoteControlServiceInfo provideSamsungInfo(SamsungModule instance) {
    RemoteControlServiceInfo info = instance.provideSamsungInfo();
    // Preconditions.checkNotNull returns its argument, so the checked info is returned unchanged.
    return Preconditions.checkNotNull(info, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteControlServiceInfo get() {
    return provideSamsungInfo(module);
  }
}
