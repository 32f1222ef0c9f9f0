/*
 * Dagger factory that builds a JoinViewModel around a SupportSession. The session is taken from
 * its provider only when get() runs, and every get() constructs a fresh view model. Whether the
 * session itself is shared depends on how that provider is bound.
 */
package com.mivilin.remotesupport.customer.ui.join;

import com.mivilin.remotesupport.customer.injection.SupportSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinViewModelFactory implements Factory<JoinViewModel> {
  private final Provider<SupportSession> supportSessionProvider;

  public JoinViewModelFactory(Provider<SupportSession> supportSessionProvider) {
    this.supportSessionProvider = supportSessionProvider;
  }

  @Override
  public JoinViewModel get() {
    return newInstance(supportSessionProvider.get());
  }

  public static JoinViewModelFactory create(Provider<SupportSession> supportSessionProvider) {
    return new JoinViewModelFactory(supportSessionProvider);
  }

  public static JoinViewModel newInstance(SupportSession supportSession) {
    return new JoinViewModel(supportSession);
  }
}
