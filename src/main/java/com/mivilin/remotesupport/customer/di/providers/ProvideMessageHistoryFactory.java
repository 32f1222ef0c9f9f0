package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.MessageHistory;
import com.mivilin.remotesupport.customer.injection.MessageHistoryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds a ChatModule and a MessageHistoryStore provider; the constructor only stores them.
 */
public final class ProvideMessageHistoryFactory implements Factory<MessageHistory> {
	private final ChatModule module;

	private final Provider<MessageHistoryStore> storeProvider;

	public ProvideMessageHistoryFactory(ChatModule module,
			Provider<MessageHistoryStore> storeProvider) {
		this.module = module;
		this.storeProvider = storeProvider;
	}

	public static ProvideMessageHistoryFactory create(ChatModule module,
			Provider<MessageHistoryStore> storeProvider) {
		return new ProvideMessageHistoryFactory(module, storeProvider);
	}

	public static MessageHistory provideMessageHistory(ChatModule instance,
			MessageHistoryStore store) {
		instance.provideMessageHistory(store);
		Preconditions.checkNotNull(store);
		return store;
	}

	/**
	 * Obtains a MessageHistoryStore from storeProvider on each call and passes it to
	 * provideMessageHistory.
	 */
	@Override public MessageHistory get() {
		return provideMessageHistory(module, storeProvider.get());
	}
}
