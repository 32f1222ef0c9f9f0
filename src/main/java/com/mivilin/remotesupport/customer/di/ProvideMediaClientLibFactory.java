/*
 * Builds a MediaClientLib by passing a Context to MediaClientModule.createMediaClient; unlike the
 * AppModule-backed factories, this one holds a MediaClientModule. Each get() pulls the Context
 * from its provider and makes the module call again, with no caching here.
 */
package com.mivilin.remotesupport.customer.di;

import android.content.Context;

import com.mivilin.mediaclientlibjava.MediaClientLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMediaClientLibFactory implements Factory<MediaClientLib> {
  private final MediaClientModule module;

  private final Provider<Context> contextProvider;

  public ProvideMediaClientLibFactory(MediaClientModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaClientLib get() {
    return proxyProvideMediaClientLib(module, contextProvider.get());
  }

  public static ProvideMediaClientLibFactory create(MediaClientModule module,
      Provider<Context> contextProvider) {
    return new ProvideMediaClientLibFactory(module, contextProvider);
  }

  public static MediaClientLib proxyProvideMediaClientLib(MediaClientModule instance,
      Context context) {
    // checkNotNull makes a null client fail here with a NullPointerException.
    return Preconditions.checkNotNull(instance.createMediaClient(context));
  }
}
