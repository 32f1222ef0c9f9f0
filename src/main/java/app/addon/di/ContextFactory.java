package app.addon.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ContextFactory implements Factory<Context> {
  private final AddonModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(AddonModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ContextFactory create(AddonModule module,
      Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  // Throws NullPointerException if the module returns null, so consumers of Context never receive
  // null.
  public static Context provideContext(AddonModule instance,
      Application application) {
    Context context = instance.provideApplicationContext(application);
    return Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
  }

  // Each get() asks the module again. AddonComponent wraps this factory in DoubleCheck, so the
  // context is resolved once per component.
  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }
}
