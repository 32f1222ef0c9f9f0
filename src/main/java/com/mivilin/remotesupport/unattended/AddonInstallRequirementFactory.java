/*
 * Produces an AddonInstallRequirement by calling createAddonRequirement on an
 * UnattendedRequirementFactory rather than calling a constructor. The requirement factory is held
 * as a plain object, while the addon locator, context and addon installer sit behind providers and
 * are resolved on each get(). newInstance then makes the single delegating call.
 */
package com.mivilin.remotesupport.unattended;

import android.content.Context;

import com.mivilin.remotesupport.unattended.addoninstall.AddonInstallRequirement;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstaller;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonLocator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddonInstallRequirementFactory implements Factory<AddonInstallRequirement> {
  /**
   * Held as an instance, not a Provider, so the same object receives every createAddonRequirement
   * call made through this factory.
   */
  private final UnattendedRequirementFactory requirementFactory;

  private final Provider<AddonLocator> addonLocatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AddonInstaller> addonInstallerProvider;

  public AddonInstallRequirementFactory(UnattendedRequirementFactory requirementFactory,
      Provider<AddonLocator> addonLocatorProvider, Provider<Context> contextProvider,
      Provider<AddonInstaller> addonInstallerProvider) {
    this.requirementFactory = requirementFactory;
    this.addonLocatorProvider = addonLocatorProvider;
    this.contextProvider = contextProvider;
    this.addonInstallerProvider = addonInstallerProvider;
  }

  @Override
  public AddonInstallRequirement get() {
    // Locator, context and installer are obtained in that order each time get() runs, before
    // createAddonRequirement sees them.
    return newInstance(requirementFactory, addonLocatorProvider.get(), contextProvider.get(), addonInstallerProvider.get());
  }

  public static AddonInstallRequirementFactory create(
      UnattendedRequirementFactory requirementFactory, Provider<AddonLocator> addonLocatorProvider,
      Provider<Context> contextProvider, Provider<AddonInstaller> addonInstallerProvider) {
    return new AddonInstallRequirementFactory(requirementFactory, addonLocatorProvider, contextProvider, addonInstallerProvider);
  }

  public static AddonInstallRequirement newInstance(
      UnattendedRequirementFactory requirementFactory, AddonLocator addonLocator, Context context,
      AddonInstaller addonInstaller) {
    // get() returns exactly what createAddonRequirement returns, with no wrapping or check here. A
    // null requirementFactory makes this call throw NullPointerException.
    return requirementFactory.createAddonRequirement(addonLocator, context, addonInstaller);
  }
}
