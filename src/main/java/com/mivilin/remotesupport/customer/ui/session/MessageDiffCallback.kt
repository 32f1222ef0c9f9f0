/*
 * Compares message lists for DiffUtil by data-class equality.
 */
package com.mivilin.remotesupport.customer.ui.session

import androidx.recyclerview.widget.DiffUtil

class MessageDiffCallback(private var oldMessages: List<ChatMessage>, private var newMessages: List<ChatMessage>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // With no separate id, identity is full equality, so a message whose text changed shows up
        // as a removal plus an insertion, never an in-place change.
        return oldMessages[oldItemPosition] == newMessages[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return oldMessages.size
    }

    override fun getNewListSize(): Int {
        return newMessages.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldMessages[oldItemPosition] == newMessages[newItemPosition]
    }
}
