/*
 * Access level carried by consent events into SessionViewModel's viewModeLiveData.
 */
package com.mivilin.remotesupport.customer.ui.session

enum class RemoteAccessMode {
    RemoteView, RemoteControl, RemoteControlWithAddonInstall
}
