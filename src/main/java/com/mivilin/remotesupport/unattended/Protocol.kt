/*
 * Message types for unattended mode, each a data class whose Type string defaults to its own class
 * name so the kind of message travels with its fields.
 */
package com.mivilin.remotesupport.unattended

import android.os.Build

class Protocol {
    /**
     * Only HostName is required; OSName is taken from the running Android release at construction,
     * and most other descriptive fields default to empty strings.
     */
    data class DeviceUpdate(
        val HostName: String,
        val Platform: String = "Android",
        val OSName: String = "Android ${Build.VERSION.RELEASE}",
        val OSVersion: String = "",
        val Version: String = "2.3.0-261",
        val DeviceName: String = "",
        val IPAddress: String = "",
        val MacAddress: String = "",
        val Type: String = "DeviceUpdate"
    )

    data class DeviceTokenAccepted(
        val Type: String = "DeviceTokenAccepted"
    )

    /**
     * Unlike DeviceTokenAccepted, this message carries the DeviceToken itself.
     */
    data class CompanyTokenAccepted(
        val DeviceToken: String,
        val Type: String = "CompanyTokenAccepted"
    )

    data class UninstallRequested(
        val Type: String = "UninstallRequested"
    )

    data class UninstallYourself(
        val Type: String = "UninstallYourself"
    )

    /**
     * PinCode has no default and must always be supplied.
     */
    data class ConnectToSession(
        val PinCode: String,
        val Type: String = "ConnectToSession"
    )

    data class Heartbeat(
        val Type: String = "Heartbeat"
    )
}
