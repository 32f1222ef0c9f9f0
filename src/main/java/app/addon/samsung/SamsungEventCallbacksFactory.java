package app.addon.samsung;

import app.accessibility.spi.EventCallbacks;
import app.remote.addon.samsung.knox.TrackedKnoxSdkActivator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SamsungEventCallbacksFactory implements Factory<EventCallbacks> {
  // The module method's result is not used. The TrackedKnoxSdkActivator passed in is returned cast to
  // EventCallbacks, so it must implement that type.
  public static EventCallbacks provideTrackedActivator(SamsungModule instance,
      TrackedKnoxSdkActivator activator) {
    instance.provideTrackedActivator(activator);
    Preconditions.checkNotNull(activator, "Cannot return null from a non-@Nullable @Provides method");
    return (EventCallbacks) activator;
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public EventCallbacks get() {
    throw new UnsupportedOperationException();
  }
}
