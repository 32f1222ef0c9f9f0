package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.ChatPresenter;
import com.mivilin.remotesupport.customer.injection.SessionEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds a ChatModule and a ChatPresenter provider; the constructor only stores them.
 */
public final class ListenerProviderFactory implements Factory<SessionEvents> {
	private final ChatModule module;

	private final Provider<ChatPresenter> sourceProvider;

	public ListenerProviderFactory(ChatModule module,
			Provider<ChatPresenter> sourceProvider) {
		this.module = module;
		this.sourceProvider = sourceProvider;
	}

	public static ListenerProviderFactory create(ChatModule module,
			Provider<ChatPresenter> sourceProvider) {
		return new ListenerProviderFactory(module, sourceProvider);
	}

	public static SessionEvents provideListener(ChatModule instance,
			ChatPresenter source) {
		instance.provideSessionEvents(source);
		Preconditions.checkNotNull(source);
		return (SessionEvents) source;
	}

	/**
	 * Asks sourceProvider on every call and passes the presenter to provideListener.
	 */
	@Override public SessionEvents get() {
		return provideListener(module, sourceProvider.get());
	}
}
