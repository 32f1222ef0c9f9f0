/*
 * Supplies a ReferrerProvider.Factory by passing a Context to AppModule.provideReferrerFactory.
 * Each get() pulls the Context from its provider and repeats the module call, so whatever is
 * shared between calls depends on the module and the Context provider, not on this class.
 */
package com.mivilin.remotesupport.customer.di;

import android.content.Context;

import com.mivilin.remotesupport.customer.referrer.ReferrerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ReferrerProvider.Factory. That nested type differs from the dagger Factory this class
 * implements, even though they share a simple name.
 */
public final class ProvideReferrerFactory implements Factory<ReferrerProvider.Factory> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideReferrerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReferrerProvider.Factory get() {
    return proxyProvideReferrerFactory(module, contextProvider.get());
  }

  public static ProvideReferrerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideReferrerFactory(module, contextProvider);
  }

  /**
   * Returns the module's ReferrerProvider.Factory after a null check that throws
   * NullPointerException on null.
   */
  public static ReferrerProvider.Factory proxyProvideReferrerFactory(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideReferrerFactory(context));
  }
}
