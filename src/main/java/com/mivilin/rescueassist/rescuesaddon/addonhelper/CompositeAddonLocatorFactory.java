/*
 * Builds a CompositeAddonLocator from two AddonLocator providers for Dagger. get() resolves the
 * first provider and then the second, and passes them to provide() in that order, so the composite
 * receives them as its first and second constructor arguments. Swapping the providers in create()
 * swaps their positions in the composite.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeAddonLocatorFactory implements Factory<CompositeAddonLocator> {
  private final Provider<AddonLocator> firstProvider;

  private final Provider<AddonLocator> secondProvider;

  public CompositeAddonLocatorFactory(Provider<AddonLocator> firstProvider, Provider<AddonLocator> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static CompositeAddonLocatorFactory create(Provider<AddonLocator> firstProvider,
      Provider<AddonLocator> secondProvider) {
    return new CompositeAddonLocatorFactory(firstProvider, secondProvider);
  }

  public static CompositeAddonLocator provide(AddonLocator first, AddonLocator second) {
    return new CompositeAddonLocator(first, second);
  }

  @Override
  public CompositeAddonLocator get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
