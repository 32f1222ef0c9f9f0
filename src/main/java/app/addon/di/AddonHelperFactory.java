package app.addon.di;

import com.mivilin.rescueassist.rescuesaddon.addonhelper.GooglePlayAddonInstaller;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstaller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AddonHelperFactory implements Factory<AddonInstaller> {
  // The module method's result is not used. The GooglePlayAddonInstaller passed in is returned
  // cast to AddonInstaller, so it must implement that type.
  public static AddonInstaller provideAddonHelper(AddonModule instance,
      GooglePlayAddonInstaller module) {
    instance.provideInstaller(module);
    Preconditions.checkNotNull(module, "Cannot return null from a non-@Nullable @Provides method");
    return (AddonInstaller) module;
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public AddonInstaller get() {
    throw new UnsupportedOperationException();
  }
}
