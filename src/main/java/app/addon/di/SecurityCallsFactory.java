package app.addon.di;

import app.helper.factory.SecurityCalls;
import app.helper.factory.SecurityCallsProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityCallsFactory implements Factory<SecurityCalls> {
  // The module method's result is not used. The shared SecurityCallsProxy passed in is returned as
  // the SecurityCalls.
  public static SecurityCalls provideSecurityCalls(AddonModule instance,
      SecurityCallsProxy securityCalls) {
    instance.provideSecurityCalls(securityCalls);
    Preconditions.checkNotNull(securityCalls, "Cannot return null from a non-@Nullable @Provides method");
    return securityCalls;
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public SecurityCalls get() {
    throw new UnsupportedOperationException();
  }
}
