/*
 * Yields a ScreenSizeProvider whenever get() is called: the WindowManager comes from its provider,
 * and the static proxy hands it to the module and null-checks the result. The module and
 * WindowManager provider are fixed when the factory is built, through the constructor or create,
 * and no result is kept between calls.
 */
package com.mivilin.remotesupport.customer.di;

import android.view.WindowManager;

import com.mivilin.remotesupport.customer.dependencies.ScreenSizeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the ScreenSizeProvider through AppModule.provideScreenSizeProvider. It depends only on a
 * WindowManager, not on a Context.
 */
public final class ProvideScreenSizeProviderFactory implements Factory<ScreenSizeProvider> {
  private final AppModule module;

  private final Provider<WindowManager> windowManagerProvider;

  public ProvideScreenSizeProviderFactory(AppModule module,
      Provider<WindowManager> windowManagerProvider) {
    this.module = module;
    this.windowManagerProvider = windowManagerProvider;
  }

  @Override
  public ScreenSizeProvider get() {
    // The WindowManager is fetched anew from the provider on each call, before the module method
    // runs.
    return proxyProvideScreenSizeProvider(module, windowManagerProvider.get());
  }

  public static ProvideScreenSizeProviderFactory create(AppModule module,
      Provider<WindowManager> windowManagerProvider) {
    return new ProvideScreenSizeProviderFactory(module, windowManagerProvider);
  }

  public static ScreenSizeProvider proxyProvideScreenSizeProvider(AppModule instance,
      WindowManager windowManager) {
    return Preconditions.checkNotNull(instance.provideScreenSizeProvider(windowManager));
  }
}
