/*
 * Supplies the navigation action that leads from the registration screen to the unattended setup
 * screen, with no arguments.
 */
package com.mivilin.remotesupport.unattended.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mivilin.rescueassist.R

class UnattendedRegistrationFragmentDirections private constructor() {
    companion object {
        fun toUnattendedSetupScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_unattendedRegistrationFragment_to_unattended_setup_screen)
    }
}
