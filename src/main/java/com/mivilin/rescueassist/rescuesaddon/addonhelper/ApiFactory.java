package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Depends only on the module and holds no providers.
 */
public final class ApiFactory implements Factory<SupportedRescueAddonApi> {
  private final AddonModule registrar;

  public ApiFactory(AddonModule registrar) {
    this.registrar = registrar;
  }

  public static ApiFactory create(AddonModule registrar) {
    return new ApiFactory(registrar);
  }

  /**
   * Calls registrar.createAddonApi() again on every get() call. The result goes through checkNotNull and is
   * then returned.
   */
  public static SupportedRescueAddonApi provide(AddonModule registrar) {
    SupportedRescueAddonApi api = registrar.createAddonApi();
    Preconditions.checkNotNull(api);
    return (SupportedRescueAddonApi) api;
  }

  @Override
  public SupportedRescueAddonApi get() {
    return provide(registrar);
  }
}
