/*
 * Offers a ChatPresenter as the SessionCallbacks binding: provideSessionCallbacks hands the
 * presenter to the ChatModule, rejects null and returns that same presenter.
 */
package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.ChatPresenter;

import app.session2.SessionCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSessionCallbacksFactory implements Factory<SessionCallbacks> {
	@Override public SessionCallbacks get() {
		throw new IllegalStateException();
	}

	public static SessionCallbacks provideSessionCallbacks(ChatModule module, ChatPresenter chatPresenter) {
		module.provideSessionCallbacks(chatPresenter);
		Preconditions.checkNotNull(chatPresenter);
		return chatPresenter;
	}
}
