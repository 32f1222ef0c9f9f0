package com.mivilin.remotesupport.customer.screen;

import app.remote.addon.capture.VirtualDisplayFactory.Registry;

import i.b.e_2;

import k.a.a;

public final class VirtualDisplayCapturerFactory implements e_2<VirtualDisplayCapturer> {
  private final a<Registry> registryProvider;

  public VirtualDisplayCapturerFactory(a<Registry> registryProvider) {
    this.registryProvider = registryProvider;
  }

  @Override
  public VirtualDisplayCapturer a() {
    // The registry holder is not resolved here; it goes through i.b.d_2.b, so the capturer
    // receives an i.a<Registry> rather than a Registry.
    return newInstance(i.b.d_2.b(registryProvider));
  }

  public static VirtualDisplayCapturerFactory create(a<Registry> registryProvider) {
    return new VirtualDisplayCapturerFactory(registryProvider);
  }

  public static VirtualDisplayCapturer newInstance(i.a<Registry> registry) {
    return new VirtualDisplayCapturer(registry);
  }
}
