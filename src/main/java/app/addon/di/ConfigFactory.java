package app.addon.di;

import app.helper.factory.SecurityCalls;
import app.helper.factory.SecurityCallsProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigFactory implements Factory<SecurityCalls> {
  // The module method's result is not used. The shared SecurityCallsProxy passed in is returned as
  // the SecurityCalls.
  public static SecurityCalls provideConfig(AddonModule instance,
      SecurityCallsProxy module) {
    instance.provideSecurityCalls(module);
    Preconditions.checkNotNull(module, "Cannot return null from a non-@Nullable @Provides method");
    return (SecurityCalls) module;
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public SecurityCalls get() {
    throw new UnsupportedOperationException();
  }
}
