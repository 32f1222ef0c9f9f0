/*
 * Builds navigation directions to the join screen under the action id action_showJoinScreen,
 * carrying the support key and the referral flag as bundle arguments.
 */
package com.mivilin.remotesupport.customer.ui.router

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mivilin.rescueassist.R

class RouterActions {

    /**
     * Because it is a data class, two directions with equal arguments compare equal.
     */
    private data class ActionShowJoinScreen(
            val supportkey: String? = null,
            val isFirstTimeWithReferral: Boolean = false
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val result = Bundle()
            // These bundle keys must match the argument names the join destination reads, and a
            // null support key is stored as a null string.
            result.putString("supportkey", this.supportkey)
            result.putBoolean("isFirstTimeWithReferral", this.isFirstTimeWithReferral)
            return result
        }

        override fun getActionId(): Int {
            return R.id.action_showJoinScreen
        }
    }

    companion object {

        /**
         * Directions to the join screen.
         *
         * @param supportkey Arg: supportkey.
         * @param isFirstTimeWithReferral Arg: isFirstTimeWithReferral.
         */
        fun actionShowJoinScreen(supportkey: String?, isFirstTimeWithReferral: Boolean): NavDirections {
            return ActionShowJoinScreen(supportkey, isFirstTimeWithReferral)
        }
    }
}
