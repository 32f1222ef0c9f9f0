/*
 * Shows the chat as a RecyclerView list with one row layout per MessageSource. submitMessages
 * swaps in a whole new list and lets DiffUtil report the changed ranges. getItemViewType turns
 * each message's source into an ItemViewType ordinal, which onCreateViewHolder maps back to a
 * layout. onBindViewHolder hands each holder its message and the one before it, so runs of
 * technician or customer messages can be grouped.
 */
package com.mivilin.remotesupport.customer.ui.session

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivilin.rescueassist.R
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import unnamed.loadLatoTypeface

class ChatAdapter(private val context: Context?): RecyclerView.Adapter<ChatAdapter.MessageViewHolder>() {

    // view types of the chat items
    enum class ItemViewType {

        /**
         * Ordinals serve as view types in both directions, so the order here need not match
         * MessageSource; the mapping goes by name.
         */
        TECHNICIAN, CUSTOMER, SYSTEM, WARN, DENY
    }

    /**
     * Replaced by submitMessages and never changed in place; it stays the old side of the next
     * diff.
     */
    private var messages: List<ChatMessage> = ArrayList()

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // Position 0 has no predecessor; position > 0 already implies more than one message, e.g.
        // position 3 is paired with messages[2].
        val prev = if (messages.size > 1 && position > 0) {
            messages[position -1]
        }
        else {
            null
        }

        holder.bind(messages[position], prev)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {

        // Any view type other than the five ordinals throws; getItemViewType returns only those.
        return when (viewType) {
            ItemViewType.TECHNICIAN.ordinal -> createTechnicianViewHolder(parent)
            ItemViewType.CUSTOMER.ordinal -> createCustomerViewHolder(parent)
            ItemViewType.SYSTEM.ordinal -> createSystemViewHolder(parent)
            ItemViewType.WARN.ordinal -> createWarnViewHolder(parent)
            ItemViewType.DENY.ordinal -> createDenyViewHolder(parent)
            else -> throw  IllegalArgumentException("")
        }
    }

    fun submitMessages(newMessages: List<ChatMessage>) {
        // Computed synchronously on the calling thread before messages changes, since the callback
        // reads the old list; detectMoves false reports reordering as removals and insertions.
        val diffResults = DiffUtil.calculateDiff(MessageDiffCallback(messages, newMessages), false)

        messages = newMessages
        // Dispatched after the swap so rebinding reads the new list.
        diffResults.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (messages[position].source) {
            MessageSource.TECHNICIAN -> ItemViewType.TECHNICIAN.ordinal
            MessageSource.CUSTOMER -> ItemViewType.CUSTOMER.ordinal
            MessageSource.SYSTEM -> ItemViewType.SYSTEM.ordinal
            MessageSource.WARN -> ItemViewType.WARN.ordinal
            MessageSource.DENY -> ItemViewType.DENY.ordinal
        }
    }

    private fun createTechnicianViewHolder(parent: ViewGroup): MessageViewHolder {
        return inflateViewHolder(parent, R.layout.item_chat_technician)
    }

    private fun createCustomerViewHolder(parent: ViewGroup): MessageViewHolder {
        return inflateViewHolder(parent, R.layout.item_chat_customer)
    }

    private fun createSystemViewHolder(parent: ViewGroup): MessageViewHolder {
        return inflateViewHolder(parent, R.layout.item_system_message)
    }

    private fun createWarnViewHolder(parent: ViewGroup): MessageViewHolder {
        return inflateViewHolder(parent, R.layout.item_warn_message)
    }

    private fun createDenyViewHolder(parent: ViewGroup): MessageViewHolder {
        return inflateViewHolder(parent, R.layout.item_deny_message)
    }


    private fun inflateViewHolder(parent: ViewGroup, layoutRes: Int): MessageViewHolder {
        val view = LayoutInflater.from(context).inflate(layoutRes, parent, false)
        // The holder requires a non-null context; a null constructor argument throws here.
        return MessageViewHolder(view, context!!)
    }

    /**
     * Every row layout needs a TextView with id message; technician and customer rows also need
     * avatar and chatLayout.
     */
    open class MessageViewHolder(val view: View, private val context: Context): RecyclerView.ViewHolder(view) {

        private val messageText: TextView = view.findViewById(R.id.message)

        private val verticalPadding = dpToPx(8)
        private val horizontalPadding = dpToPx(16)

        private fun dpToPx(dp: Int): Int {
            // Uses the system display density, not the context's; at density 1.33, 8 dp gives
            // 10.64, truncated to 10 px.
            val density = Resources.getSystem().displayMetrics.density
            return (dp * density).toInt()
        }



        // consecutive chat messages from the same sender hide the avatar
        private fun updateLayout(item: ChatMessage, prev: ChatMessage?) {
            // System, warn and deny rows keep their layout as inflated.
            if (!(item.source == MessageSource.TECHNICIAN || item.source == MessageSource.CUSTOMER)) {
                return
            }

            // INVISIBLE keeps the avatar's space so the bubbles stay aligned. Zero top padding
            // groups a run from one sender; the first message starts a run.
            if (prev?.source == item.source) {
                view.findViewById<View>(R.id.avatar).visibility = View.INVISIBLE
                view.findViewById<View>(R.id.chatLayout).setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
            }
            else {
                // Both branches set visibility and padding because holders are recycled and may
                // carry the other state from an earlier bind.
                view.findViewById<View>(R.id.avatar).visibility = View.VISIBLE
                view.findViewById<View>(R.id.chatLayout).setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }
        }

        open fun bind(item: ChatMessage, prev: ChatMessage?) {

            // SPANNABLE lets BetterLinkMovementMethod handle clicks on link spans in the text.
            messageText.setText(item.message, TextView.BufferType.SPANNABLE)
            messageText.movementMethod = BetterLinkMovementMethod.getInstance()
            messageText.typeface = context.loadLatoTypeface()

            updateLayout(item, prev)
        }
    }
}
