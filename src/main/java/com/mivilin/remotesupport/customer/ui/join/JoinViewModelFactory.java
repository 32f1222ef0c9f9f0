package com.mivilin.remotesupport.customer.ui.join;

import com.mivilin.remotesupport.customer.injection.SupportSession;

import i.b.e_2;

import k.a.a;

public final class JoinViewModelFactory implements e_2<JoinViewModel> {
  private final a<SupportSession> supportSessionProvider;

  public JoinViewModelFactory(a<SupportSession> supportSessionProvider) {
    this.supportSessionProvider = supportSessionProvider;
  }

  @Override
  public JoinViewModel a() {
    // A new JoinViewModel is built on every call. The support session is obtained at that moment,
    // not when the factory was created.
    return newInstance(supportSessionProvider.a());
  }

  public static JoinViewModelFactory create(a<SupportSession> supportSessionProvider) {
    return new JoinViewModelFactory(supportSessionProvider);
  }

  public static JoinViewModel newInstance(SupportSession supportSession) {
    return new JoinViewModel(supportSession);
  }
}
