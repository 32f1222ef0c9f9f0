package com.mivilin.remotesupport.customer.ui.session;

import com.mivilin.remotesupport.customer.injection.SupportSession;

import i.b.e_2;

import javax.inject.Provider;

public final class EndSessionViewModelFactory implements e_2<EndSessionViewModel> {
  private final Provider<SupportSession> supportSessionProvider;

  public EndSessionViewModelFactory(Provider<SupportSession> supportSessionProvider) {
    this.supportSessionProvider = supportSessionProvider;
  }

  @Override
  public EndSessionViewModel a() {
    // Each call builds a new EndSessionViewModel with the support session obtained at that moment.
    // The factory itself keeps only the holder.
    return newInstance(supportSessionProvider.get());
  }

  public static EndSessionViewModelFactory create(Provider<SupportSession> supportSessionProvider) {
    return new EndSessionViewModelFactory(supportSessionProvider);
  }

  public static EndSessionViewModel newInstance(SupportSession supportSession) {
    return new EndSessionViewModel(supportSession);
  }
}
