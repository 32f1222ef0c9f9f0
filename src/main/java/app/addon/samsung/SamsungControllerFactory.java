package app.addon.samsung;

import app.accessibility.spi.EventCallbacks;
import app.remote.addon.samsung.knox.TrackedKnoxSdkActivator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SamsungControllerFactory implements Factory<EventCallbacks> {
  // The module method's result is not used. The SamsungController passed in is returned cast to
  // EventCallbacks, so it must implement that type.
  public static EventCallbacks provideController(SamsungModule instance,
      TrackedKnoxSdkActivator module) {
    instance.provideTrackedActivator(module);
    Preconditions.checkNotNull(module, "Cannot return null from a non-@Nullable @Provides method");
    return (EventCallbacks) module;
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public EventCallbacks get() {
    throw new UnsupportedOperationException();
  }
}
