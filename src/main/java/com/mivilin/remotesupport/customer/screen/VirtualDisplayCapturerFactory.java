package com.mivilin.remotesupport.customer.screen;

import app.remote.addon.capture.VirtualDisplay.Registry;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualDisplayCapturerFactory implements Factory<VirtualDisplayCapturer> {
  private final Provider<Registry> registryProvider;

  public VirtualDisplayCapturerFactory(Provider<Registry> registryProvider) {
    this.registryProvider = registryProvider;
  }

  @Override
  public VirtualDisplayCapturer get() {
    // The registry holder is not resolved here; it goes through DoubleCheck.lazy, so the capturer
    // receives a Lazy<Registry> rather than a Registry.
    return newInstance(DoubleCheck.lazy(registryProvider));
  }

  public static VirtualDisplayCapturerFactory create(Provider<Registry> registryProvider) {
    return new VirtualDisplayCapturerFactory(registryProvider);
  }

  public static VirtualDisplayCapturer newInstance(Lazy<Registry> registry) {
    return new VirtualDisplayCapturer(registry);
  }
}
