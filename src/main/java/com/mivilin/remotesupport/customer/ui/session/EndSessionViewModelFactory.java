package com.mivilin.remotesupport.customer.ui.session;

import com.mivilin.remotesupport.customer.injection.SupportSession;

import i.b.e_2;

import k.a.a;

public final class EndSessionViewModelFactory implements e_2<EndSessionViewModel> {
  private final a<SupportSession> supportSessionProvider;

  public EndSessionViewModelFactory(a<SupportSession> supportSessionProvider) {
    this.supportSessionProvider = supportSessionProvider;
  }

  @Override
  public EndSessionViewModel a() {
    // Each call builds a new EndSessionViewModel with the support session obtained at that moment.
    // The factory itself keeps only the holder.
    return newInstance(supportSessionProvider.a());
  }

  public static EndSessionViewModelFactory create(a<SupportSession> supportSessionProvider) {
    return new EndSessionViewModelFactory(supportSessionProvider);
  }

  public static EndSessionViewModel newInstance(SupportSession supportSession) {
    return new EndSessionViewModel(supportSession);
  }
}
