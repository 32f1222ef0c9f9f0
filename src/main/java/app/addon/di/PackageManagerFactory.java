package app.addon.di;

import android.app.Application;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PackageManagerFactory implements Factory<PackageManager> {
  private final AddonModule module;

  private final Provider<Application> applicationProvider;

  public PackageManagerFactory(AddonModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static PackageManagerFactory create(AddonModule module,
      Provider<Application> applicationProvider) {
    return new PackageManagerFactory(module, applicationProvider);
  }

  // Throws NullPointerException if the module returns null, so AddonMissingCheck and the installer
  // always get a PackageManager.
  public static PackageManager providePackageManager(AddonModule instance,
      Application application) {
    PackageManager packageManager = instance.providePackageManager(application);
    return Preconditions.checkNotNull(packageManager, "Cannot return null from a non-@Nullable @Provides method");
  }

  // Each get() asks the module again. AddonComponent memoizes this factory, so one PackageManager
  // is used per component.
  @Override
  public PackageManager get() {
    return providePackageManager(module, applicationProvider.get());
  }
}
