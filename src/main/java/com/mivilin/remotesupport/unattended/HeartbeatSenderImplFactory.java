package com.mivilin.remotesupport.unattended;

import dagger.internal.Factory;

public final class HeartbeatSenderImplFactory implements Factory<HeartbeatSenderImpl> {
  @Override
  public HeartbeatSenderImpl get() {
    return newInstance();
  }

  public static HeartbeatSenderImplFactory create() {
    // Always returns the same factory instance, created on first use. get() still builds a new
    // sender on each call.
    return InstanceHolder.INSTANCE;
  }

  public static HeartbeatSenderImpl newInstance() {
    return new HeartbeatSenderImpl();
  }

  private static final class InstanceHolder {
    private static final HeartbeatSenderImplFactory INSTANCE = new HeartbeatSenderImplFactory();
  }
}
