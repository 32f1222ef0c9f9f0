/*
 * Picks the UnattendedAccessRequirement to use by passing two candidates, a
 * KnoxSdkInstallRequirement and an AddonInstallRequirement, to chooseRequirement on a held
 * UnattendedRequirementFactory. The candidates come from providers resolved in get(). newInstance
 * then makes the single choosing call and returns its result unchanged.
 */
package com.mivilin.remotesupport.unattended;

import com.mivilin.remotesupport.unattended.addoninstall.AddonInstallRequirement;
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessRequirement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnattendedAccessRequirementFactory implements Factory<UnattendedAccessRequirement> {
  /**
   * Held directly, so every chooseRequirement call from this factory goes to the same object.
   */
  private final UnattendedRequirementFactory requirementFactory;

  private final Provider<UnattendedRequirementFactory.KnoxSdkInstallRequirement> knoxSdkInstallRequirementProvider;

  private final Provider<AddonInstallRequirement> addonInstallRequirementProvider;

  public UnattendedAccessRequirementFactory(UnattendedRequirementFactory requirementFactory,
      Provider<UnattendedRequirementFactory.KnoxSdkInstallRequirement> knoxSdkInstallRequirementProvider,
      Provider<AddonInstallRequirement> addonInstallRequirementProvider) {
    this.requirementFactory = requirementFactory;
    this.knoxSdkInstallRequirementProvider = knoxSdkInstallRequirementProvider;
    this.addonInstallRequirementProvider = addonInstallRequirementProvider;
  }

  @Override
  public UnattendedAccessRequirement get() {
    // Both candidates are obtained before chooseRequirement runs, so both are built whatever is
    // chosen. A failure while building either one stops get(), even if that candidate would not
    // have been picked.
    return newInstance(requirementFactory, knoxSdkInstallRequirementProvider.get(), addonInstallRequirementProvider.get());
  }

  public static UnattendedAccessRequirementFactory create(
      UnattendedRequirementFactory requirementFactory,
      Provider<UnattendedRequirementFactory.KnoxSdkInstallRequirement> knoxSdkInstallRequirementProvider,
      Provider<AddonInstallRequirement> addonInstallRequirementProvider) {
    return new UnattendedAccessRequirementFactory(requirementFactory, knoxSdkInstallRequirementProvider, addonInstallRequirementProvider);
  }

  public static UnattendedAccessRequirement newInstance(
      UnattendedRequirementFactory requirementFactory,
      UnattendedRequirementFactory.KnoxSdkInstallRequirement knoxSdkInstallRequirement,
      AddonInstallRequirement addonInstallRequirement) {
    // Argument order is fixed: the KnoxSdkInstallRequirement first, the addon requirement second.
    return requirementFactory.chooseRequirement(knoxSdkInstallRequirement, addonInstallRequirement);
  }
}
