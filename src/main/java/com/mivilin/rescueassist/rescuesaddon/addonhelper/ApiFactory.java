package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import i.b.i_2;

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
   * Calls registrar.createAddonApi() again on every get() call. The result goes through i_2.e and is
   * then returned.
   */
  public static SupportedRescueAddonApi provide(AddonModule registrar) {
    SupportedRescueAddonApi api = registrar.createAddonApi();
    i_2.e(api);
    return (SupportedRescueAddonApi) api;
  }

  @Override
  public SupportedRescueAddonApi get() {
    return provide(registrar);
  }
}
