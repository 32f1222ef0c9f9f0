package app.addon.di;

import app.addon.events.RemoteEventInjector;
import rescue.input.InputListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class InputListenerFactory implements Factory<InputListener> {
  // The module method's result is not used. The RemoteEventInjector passed in is returned as the
  // InputListener.
  public static InputListener provideEventInjector(AddonModule instance,
      RemoteEventInjector eventInjector) {
    instance.provideEventInjector(eventInjector);
    Preconditions.checkNotNull(eventInjector, "Cannot return null from a non-@Nullable @Provides method");
    return eventInjector;
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public InputListener get() {
    throw new UnsupportedOperationException();
  }
}
