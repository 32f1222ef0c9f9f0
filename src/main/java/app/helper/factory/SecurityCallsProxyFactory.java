/*
 * Supplies SecurityCallsProxy instances; each get() builds a new, unbound proxy, so a shared proxy
 * must be kept by whoever calls it.
 */
package app.helper.factory;

import dagger.internal.Factory;

public final class SecurityCallsProxyFactory implements Factory<SecurityCallsProxy> {
  private static final SecurityCallsProxyFactory INSTANCE = new SecurityCallsProxyFactory();

  public static SecurityCallsProxyFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public SecurityCallsProxy get() {
    return new SecurityCallsProxy();
  }
}
