package app.addon.samsung;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SamsungContextFactory implements Factory<Context> {
  private final SamsungModule module;

  private final Provider<Application> applicationProvider;

  public SamsungContextFactory(SamsungModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static SamsungContextFactory create(SamsungModule module,
      Provider<Application> applicationProvider) {
    return new SamsungContextFactory(module, applicationProvider);
  }

  // Throws NullPointerException if the module returns null, so the Display, feature and activator
  // always get a Context.
  public static Context provideContext(SamsungModule instance, Application application) {
    Context context = instance.provideApplicationContext(application);
    return Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
  }

  // Each get() asks the module again. SamsungComponent wraps this factory in DoubleCheck, so the
  // context is resolved once per component.
  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }
}
