/*
 * Shows an error alert when an unattended-access requirement could not be satisfied; tapping OK
 * passes a retry request to the parent fragment.
 */
package com.mivilin.remotesupport.unattended.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.mivilin.rescueassist.R

class FailedToSatisfyRequirementDialog : DialogFragment() {

    interface Listener {

        fun onRetryRequested()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.failed_to_satisfy_requirement_title))
            setMessage(getString(R.string.failed_to_satisfy_requirement_message))
            // The as? cast means only a parent fragment that implements Listener is told; with any
            // other host, OK just closes the dialog.
            setPositiveButton(R.string.ok) { _, _ ->
                (parentFragment as? Listener)?.onRetryRequested()
            }
        }

        return builder.create()
    }

}
