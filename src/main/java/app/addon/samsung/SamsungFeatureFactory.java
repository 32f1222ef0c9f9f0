package app.addon.samsung;

import rescue.input.InputListener;
import app.remote.addon.samsung.events.SamsungEventInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SamsungFeatureFactory implements Factory<InputListener> {
  // The module method's result is not used. The SamsungFeature passed in is returned cast to
  // InputListener, so it must implement that type.
  public static InputListener provideFeature(SamsungModule instance,
      SamsungEventInjector module) {
    instance.provideEventInjector(module);
    Preconditions.checkNotNull(module, "Cannot return null from a non-@Nullable @Provides method");
    return (InputListener) module;
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public InputListener get() {
    throw new UnsupportedOperationException();
  }
}
