package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.dependencies.RemoteControlNotifier;
import com.mivilin.remotesupport.customer.dependencies.RemoteControlSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InjectorFactory implements Factory<RemoteControlSession.ActivationListener> {
	@Override public RemoteControlSession.ActivationListener get() {
		throw new IllegalStateException();
	}

	public static RemoteControlSession.ActivationListener inject(RemoteControlModule module,
			RemoteControlNotifier instance) {
		module.provideActivationListener(instance);
		Preconditions.checkNotNull(instance);
		return (RemoteControlSession.ActivationListener) instance;
	}
}
