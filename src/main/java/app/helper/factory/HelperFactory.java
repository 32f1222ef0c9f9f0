package app.helper.factory;

import dagger.internal.Factory;

public final class HelperFactory implements Factory<SecurityCallsProxy> {
  private static final HelperFactory INSTANCE = new HelperFactory();

  public static HelperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public SecurityCallsProxy get() {
    return new SecurityCallsProxy();
  }
}
