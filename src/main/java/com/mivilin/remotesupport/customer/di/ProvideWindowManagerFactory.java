/*
 * Supplies the WindowManager by handing a Context to AppModule.provideWindowManager. get() reads
 * the Context from its provider on each call and delegates to the static proxy, which runs the
 * module method.
 */
package com.mivilin.remotesupport.customer.di;

import android.content.Context;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideWindowManagerFactory implements Factory<WindowManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideWindowManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WindowManager get() {
    return proxyProvideWindowManager(module, contextProvider.get());
  }

  public static ProvideWindowManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvideWindowManagerFactory(module, contextProvider);
  }

  /**
   * checkNotNull makes a null WindowManager fail here with a NullPointerException instead of
   * reaching callers of get().
   */
  public static WindowManager proxyProvideWindowManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideWindowManager(context));
  }
}
