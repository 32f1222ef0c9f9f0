/*
 * Binds the ChatPresenter as the graph's SessionEvents. get() takes a presenter from the held
 * provider, and the static provideSessionEvents passes it to the ChatModule, checks it is not null
 * and returns that same object. SessionEvents therefore resolves to whatever presenter the
 * provider gave.
 */
package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.ChatPresenter;
import com.mivilin.remotesupport.customer.injection.SessionEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds a ChatModule and a ChatPresenter provider; the constructor only stores them.
 */
public final class ProvideSessionEventsFactory implements Factory<SessionEvents> {
	private final ChatModule module;

	private final Provider<ChatPresenter> chatPresenterProvider;

	public ProvideSessionEventsFactory(ChatModule module,
			Provider<ChatPresenter> chatPresenterProvider) {
		this.module = module;
		this.chatPresenterProvider = chatPresenterProvider;
	}

	public static ProvideSessionEventsFactory create(ChatModule module,
			Provider<ChatPresenter> chatPresenterProvider) {
		return new ProvideSessionEventsFactory(module, chatPresenterProvider);
	}

	/**
	 * Callable without a factory instance; the value returned is the argument itself, after the
	 * module call.
	 */
	public static SessionEvents provideSessionEvents(ChatModule instance,
			ChatPresenter chatPresenter) {
		instance.provideSessionEvents(chatPresenter);
		Preconditions.checkNotNull(chatPresenter);
		return chatPresenter;
	}

	/**
	 * Asks chatPresenterProvider on every call and passes the presenter to provideSessionEvents.
	 */
	@Override public SessionEvents get() {
		return provideSessionEvents(module, chatPresenterProvider.get());
	}
}
