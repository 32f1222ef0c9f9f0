/*
 * Declares an injection component that fills in a chat view-model builder's dependencies and
 * exposes the session provider and message history.
 */
package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.MessageHistory;
import com.mivilin.remotesupport.customer.ui.session.ChatFragment;

public interface CustomerComponent {

	void inject(ChatFragment.ChatViewModelBuilder viewModelBuilder);

	SessionProvider getSessionProvider();

	MessageHistory getMessageHistory();

}
