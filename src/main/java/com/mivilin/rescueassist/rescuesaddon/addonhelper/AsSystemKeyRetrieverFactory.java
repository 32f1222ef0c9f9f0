package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out a PlatformKeyRetriever under the SystemKeyRetriever type.
 */
public final class AsSystemKeyRetrieverFactory implements Factory<SystemKeyRetriever> {
  private final AddonModule module;

  private final Provider<PlatformKeyRetriever> retrieverProvider;

  public AsSystemKeyRetrieverFactory(AddonModule module, Provider<PlatformKeyRetriever> retrieverProvider) {
    this.module = module;
    this.retrieverProvider = retrieverProvider;
  }

  public static AsSystemKeyRetrieverFactory create(AddonModule module,
      Provider<PlatformKeyRetriever> retrieverProvider) {
    return new AsSystemKeyRetrieverFactory(module, retrieverProvider);
  }

  /**
   * Returns the same instance it received as the SystemKeyRetriever it is. Before that,
   * module.asSystemKeyRetriever and checkNotNull are called on it.
   */
  public static SystemKeyRetriever provide(AddonModule module, PlatformKeyRetriever retriever) {
    module.asSystemKeyRetriever(retriever);
    Preconditions.checkNotNull(retriever);
    return retriever;
  }

  @Override
  public SystemKeyRetriever get() {
    return provide(module, retrieverProvider.get());
  }
}
