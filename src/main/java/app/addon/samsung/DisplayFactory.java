package app.addon.samsung;

import android.content.Context;
import android.view.Display;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisplayFactory implements Factory<Display> {
  // Throws NullPointerException if the module yields no Display for this context.
  public static Display provideDisplay(SamsungModule instance, Context context) {
    Display display = instance.provideDisplay(context);
    return Preconditions.checkNotNull(display, "Cannot return null from a non-@Nullable @Provides method");
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public Display get() {
    throw new UnsupportedOperationException();
  }
}
