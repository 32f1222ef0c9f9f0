/*
 * Dagger factory producing EndSessionViewModel objects from a SupportSession. The constructor and
 * create only keep the provider. get() asks it for a session each time and passes it to
 * newInstance, which other code can call directly when it already holds a session.
 */
package com.mivilin.remotesupport.customer.ui.session;

import com.mivilin.remotesupport.customer.injection.SupportSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndSessionViewModelFactory implements Factory<EndSessionViewModel> {
  private final Provider<SupportSession> supportSessionProvider;

  public EndSessionViewModelFactory(Provider<SupportSession> supportSessionProvider) {
    this.supportSessionProvider = supportSessionProvider;
  }

  @Override
  public EndSessionViewModel get() {
    return newInstance(supportSessionProvider.get());
  }

  public static EndSessionViewModelFactory create(Provider<SupportSession> supportSessionProvider) {
    return new EndSessionViewModelFactory(supportSessionProvider);
  }

  public static EndSessionViewModel newInstance(SupportSession supportSession) {
    return new EndSessionViewModel(supportSession);
  }
}
