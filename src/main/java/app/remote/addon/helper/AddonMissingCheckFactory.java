/*
 * Builds AddonMissingCheck from the add-on's AddonInfo and the PackageManager, read from their
 * providers on each get().
 */
package app.remote.addon.helper;

import android.content.pm.PackageManager;
import app.helper.AddonMissingCheck;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInfo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddonMissingCheckFactory implements Factory<AddonMissingCheck> {
  private final Provider<AddonInfo> addonInfoProvider;
  private final Provider<PackageManager> packageManagerProvider;

  private AddonMissingCheckFactory(Provider<AddonInfo> addonInfoProvider,
      Provider<PackageManager> packageManagerProvider) {
    this.addonInfoProvider = addonInfoProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  public static AddonMissingCheckFactory create(Provider<AddonInfo> addonInfoProvider,
      Provider<PackageManager> packageManagerProvider) {
    return new AddonMissingCheckFactory(addonInfoProvider, packageManagerProvider);
  }

  @Override
  public AddonMissingCheck get() {
    // Each call returns a new check, but even a kept instance stays current, since isEnabled asks
    // the package manager on every read rather than caching the answer.
    return new AddonMissingCheck(addonInfoProvider.get(), packageManagerProvider.get());
  }
}
