package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.MessageHistory;
import com.mivilin.remotesupport.customer.injection.MessageHistoryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds a ChatModule and a MessageHistoryStore provider; the constructor only stores them.
 */
public final class ControllerProviderFactory implements Factory<MessageHistory> {
	private final ChatModule module;

	private final Provider<MessageHistoryStore> viewProvider;

	public ControllerProviderFactory(ChatModule module,
			Provider<MessageHistoryStore> viewProvider) {
		this.module = module;
		this.viewProvider = viewProvider;
	}

	public static ControllerProviderFactory create(ChatModule module,
			Provider<MessageHistoryStore> viewProvider) {
		return new ControllerProviderFactory(module, viewProvider);
	}

	public static MessageHistory provideController(ChatModule instance,
			MessageHistoryStore view) {
		instance.provideMessageHistory(view);
		Preconditions.checkNotNull(view);
		return (MessageHistory) view;
	}

	/**
	 * Obtains a MessageHistoryStore from viewProvider on each call and passes it to
	 * provideController.
	 */
	@Override public MessageHistory get() {
		return provideController(module, viewProvider.get());
	}
}
