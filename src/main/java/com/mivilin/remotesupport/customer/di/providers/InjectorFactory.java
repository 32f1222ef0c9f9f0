package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.dependencies.RemoteControlNotifier;
import com.mivilin.remotesupport.customer.dependencies.RemoteControlSession;

public final class InjectorFactory implements i.b.e_2<RemoteControlSession.ActivationListener> {
	@Override public RemoteControlSession.ActivationListener a() {
		throw new IllegalStateException();
	}

	public static RemoteControlSession.ActivationListener inject(RemoteControlModule module,
			RemoteControlNotifier instance) {
		module.provideActivationListener(instance);
		i.b.i_2.e(instance);
		return (RemoteControlSession.ActivationListener) instance;
	}
}
