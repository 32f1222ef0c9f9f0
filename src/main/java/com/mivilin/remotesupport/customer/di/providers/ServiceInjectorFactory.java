package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.ChatPresenter;

import app.session2.SessionCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceInjectorFactory implements Factory<SessionCallbacks> {
	@Override public SessionCallbacks get() {
		throw new IllegalStateException();
	}

	public static SessionCallbacks inject(ChatModule service, ChatPresenter instance) {
		service.provideSessionCallbacks(instance);
		Preconditions.checkNotNull(instance);
		return (SessionCallbacks) instance;
	}
}
