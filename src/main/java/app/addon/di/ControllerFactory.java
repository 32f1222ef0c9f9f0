package app.addon.di;

import app.accessibility.spi.EventCallbacks;
import app.helper.factory.SecurityInstaller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ControllerFactory implements Factory<EventCallbacks> {
  // The module method's result is not used. The SecurityInstaller passed in is returned as the
  // EventCallbacks.
  public static EventCallbacks provideController(AddonModule instance,
      SecurityInstaller module) {
    instance.provideInitializer(module);
    Preconditions.checkNotNull(module, "Cannot return null from a non-@Nullable @Provides method");
    return (EventCallbacks) module;
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public EventCallbacks get() {
    throw new UnsupportedOperationException();
  }
}
