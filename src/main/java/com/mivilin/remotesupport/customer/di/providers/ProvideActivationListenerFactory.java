/*
 * Exposes the activation-listener binding only through the static method, because get always
 * throws IllegalStateException. The listener returned is the given RemoteControlNotifier.
 */
package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.dependencies.RemoteControlNotifier;
import com.mivilin.remotesupport.customer.dependencies.RemoteControlSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivationListenerFactory implements Factory<RemoteControlSession.ActivationListener> {
	@Override public RemoteControlSession.ActivationListener get() {
		throw new IllegalStateException();
	}

	public static RemoteControlSession.ActivationListener provideActivationListener(RemoteControlModule module,
			RemoteControlNotifier notifier) {
		// The module's return value is discarded, and the module receives the notifier before the
		// null check below runs.
		module.provideActivationListener(notifier);
		Preconditions.checkNotNull(notifier);
		return notifier;
	}
}
