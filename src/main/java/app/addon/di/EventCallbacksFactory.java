package app.addon.di;

import app.accessibility.spi.EventCallbacks;
import app.helper.factory.SecurityInstaller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EventCallbacksFactory implements Factory<EventCallbacks> {
  // The module method's result is not used. The SecurityInstaller passed in is returned as the
  // EventCallbacks.
  public static EventCallbacks provideInitializer(AddonModule instance,
      SecurityInstaller initializer) {
    instance.provideInitializer(initializer);
    Preconditions.checkNotNull(initializer, "Cannot return null from a non-@Nullable @Provides method");
    return initializer;
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public EventCallbacks get() {
    throw new UnsupportedOperationException();
  }
}
