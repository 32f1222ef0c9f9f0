package app.addon.di;

import com.mivilin.rescueassist.rescuesaddon.addonhelper.GooglePlayAddonInstaller;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstaller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AddonInstallerFactory implements Factory<AddonInstaller> {
  // The module method's result is not used. The GooglePlayAddonInstaller passed in is returned
  // as the AddonInstaller it implements.
  public static AddonInstaller provideInstaller(AddonModule instance,
      GooglePlayAddonInstaller installer) {
    instance.provideInstaller(installer);
    Preconditions.checkNotNull(installer, "Cannot return null from a non-@Nullable @Provides method");
    return installer;
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public AddonInstaller get() {
    throw new UnsupportedOperationException();
  }
}
