package com.mivilin.remotesupport.customer.screen;

import app.remote.addon.capture.VirtualDisplayFactory.Registry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualDisplayCapturerFactory implements Factory<VirtualDisplayCapturer> {
  private final Provider<Registry> registryProvider;

  public VirtualDisplayCapturerFactory(Provider<Registry> registryProvider) {
    this.registryProvider = registryProvider;
  }

  @Override
  public VirtualDisplayCapturer get() {
    // The registry holder is not resolved here; it goes through i.b.d_2.b, so the capturer
    // receives an i.a<Registry> rather than a Registry.
    return newInstance(i.b.d_2.b(registryProvider));
  }

  public static VirtualDisplayCapturerFactory create(Provider<Registry> registryProvider) {
    return new VirtualDisplayCapturerFactory(registryProvider);
  }

  public static VirtualDisplayCapturer newInstance(i.a<Registry> registry) {
    return new VirtualDisplayCapturer(registry);
  }
}
