/*
 * Supplies a SupportSession by passing a SupportSessionImpl to AppModule.bindSupportSession. get()
 * takes a SupportSessionImpl from its provider and hands it, with the module, to the static proxy;
 * nothing is cached, so each call repeats both the provider call and the module call.
 */
package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.injection.SupportSession;
import com.mivilin.remotesupport.customer.injection.SupportSessionImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSupportSessionFactory implements Factory<SupportSession> {
  private final AppModule module;

  private final Provider<SupportSessionImpl> supportSessionImplProvider;

  public ProvideSupportSessionFactory(AppModule module,
      Provider<SupportSessionImpl> supportSessionImplProvider) {
    this.module = module;
    this.supportSessionImplProvider = supportSessionImplProvider;
  }

  @Override
  public SupportSession get() {
    return proxyProvideSupportSession(module, supportSessionImplProvider.get());
  }

  public static ProvideSupportSessionFactory create(AppModule module,
      Provider<SupportSessionImpl> supportSessionImplProvider) {
    return new ProvideSupportSessionFactory(module, supportSessionImplProvider);
  }

  /**
   * A null return from bindSupportSession is turned into a NullPointerException before it reaches
   * the caller.
   */
  public static SupportSession proxyProvideSupportSession(AppModule instance,
      SupportSessionImpl supportSessionImpl) {
    return Preconditions.checkNotNull(instance.bindSupportSession(supportSessionImpl));
  }
}
