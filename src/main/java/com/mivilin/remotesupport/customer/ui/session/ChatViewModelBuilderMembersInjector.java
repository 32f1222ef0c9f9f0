/*
 * Hands a SessionViewModel to a ChatFragment.ChatViewModelBuilder by writing its field directly.
 */
package com.mivilin.remotesupport.customer.ui.session;

public final class ChatViewModelBuilderMembersInjector {
  public static void injectViewModel(ChatFragment.ChatViewModelBuilder instance,
      SessionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
