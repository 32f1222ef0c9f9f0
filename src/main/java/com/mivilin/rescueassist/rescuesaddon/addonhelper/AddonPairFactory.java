package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import i.b.e_2;

import k.a.a;

/**
 * Joins two AddonLocator providers into one CompositeAddonLocator.
 */
public final class AddonPairFactory implements e_2<CompositeAddonLocator> {
  private final a<AddonLocator> firstProvider;

  private final a<AddonLocator> secondProvider;

  public AddonPairFactory(a<AddonLocator> firstProvider, a<AddonLocator> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static AddonPairFactory create(a<AddonLocator> firstProvider,
      a<AddonLocator> secondProvider) {
    return new AddonPairFactory(firstProvider, secondProvider);
  }

  /**
   * Order is kept as given: first stays first and second stays second. A new composite is created
   * each time.
   */
  public static CompositeAddonLocator provide(AddonLocator first, AddonLocator second) {
    return new CompositeAddonLocator(first, second);
  }

  @Override
  public CompositeAddonLocator a() {
    return provide(firstProvider.a(), secondProvider.a());
  }
}
