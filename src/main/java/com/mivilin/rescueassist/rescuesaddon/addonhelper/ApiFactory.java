package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Depends only on the module and holds no providers.
 */
public final class ApiFactory implements Factory<SupportedRescueAddonApi> {
  private final AddonModule module;

  public ApiFactory(AddonModule module) {
    this.module = module;
  }

  public static ApiFactory create(AddonModule module) {
    return new ApiFactory(module);
  }

  /**
   * Calls module.createAddonApi() again on every get() call. The result goes through checkNotNull and is
   * then returned.
   */
  public static SupportedRescueAddonApi provide(AddonModule module) {
    SupportedRescueAddonApi api = module.createAddonApi();
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public SupportedRescueAddonApi get() {
    return provide(module);
  }
}
