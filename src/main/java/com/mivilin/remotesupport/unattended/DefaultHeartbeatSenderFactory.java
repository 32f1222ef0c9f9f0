package com.mivilin.remotesupport.unattended;

import i.b.e_2;

public final class DefaultHeartbeatSenderFactory implements e_2<HeartbeatSenderImpl> {
  @Override
  public HeartbeatSenderImpl a() {
    return newInstance();
  }

  public static DefaultHeartbeatSenderFactory create() {
    // Always returns the same factory instance, created on first use. a() still builds a new
    // sender on each call.
    return InstanceHolder.INSTANCE;
  }

  public static HeartbeatSenderImpl newInstance() {
    return new HeartbeatSenderImpl();
  }

  private static final class InstanceHolder {
    private static final DefaultHeartbeatSenderFactory INSTANCE = new DefaultHeartbeatSenderFactory();
  }
}
