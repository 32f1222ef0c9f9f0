/*
 * One chat row; data-class equality over all three fields drives diffing.
 */
package com.mivilin.remotesupport.customer.ui.session

data class ChatMessage(
    val message: CharSequence,
    val source: MessageSource,
    val time: Long
)
