/*
 * Who a chat row comes from; ChatAdapter picks the layout.
 */
package com.mivilin.remotesupport.customer.ui.session

enum class MessageSource {
    TECHNICIAN, CUSTOMER, SYSTEM, DENY, WARN
}
