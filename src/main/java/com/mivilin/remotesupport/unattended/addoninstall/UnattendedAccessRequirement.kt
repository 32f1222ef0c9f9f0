/*
 * Describes one requirement for unattended access: four UI texts, a synchronous installed check
 * and a Boolean Single.
 */
package com.mivilin.remotesupport.unattended.addoninstall

import io.reactivex.Single

interface UnattendedAccessRequirement {
    fun getTitle(): String;

    fun getInstallState(): Single<Boolean>;

    fun isInstalled(): Boolean

    fun getInstruction(): String

    fun getLoadingText(): String

    fun getActionText(): String
}
