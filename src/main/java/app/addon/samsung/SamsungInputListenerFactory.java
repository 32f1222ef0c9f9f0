package app.addon.samsung;

import rescue.input.InputListener;
import app.remote.addon.samsung.events.SamsungEventInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SamsungInputListenerFactory implements Factory<InputListener> {
  // The module method's result is not used. The SamsungEventInjector passed in is returned as
  // the InputListener it implements.
  public static InputListener provideEventInjector(SamsungModule instance,
      SamsungEventInjector eventInjector) {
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
