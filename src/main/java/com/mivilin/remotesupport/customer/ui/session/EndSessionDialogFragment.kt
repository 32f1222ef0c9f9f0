/*
 * Asks the user to confirm ending the session. Dagger injects the view model factory and the
 * tracker, and onCreate builds EndSessionViewModel from them. The positive button records the
 * confirmation event before disconnecting through that view model; the negative button only
 * dismisses.
 */
package com.mivilin.remotesupport.customer.ui.session

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import analytics.tracking.EventTracker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.rescueassist.R
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

class EndSessionDialogFragment : DaggerDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var tracker: EventTracker

    lateinit var viewModel: EndSessionViewModel
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(R.string.end_session_dialog_message)
            setTitle(R.string.end_session_dialog_title)
            // AlertDialog closes itself after a button click, so endSession does not dismiss.
            setPositiveButton(R.string.end_session_dialog_btn_end) { _, _ -> endSession() }
            setNegativeButton(R.string.end_session_dialog_btn_cancel) { dialog, _ -> dismissDialog(dialog) }
        }.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so viewModel is set before any button can be pressed;
        // injection has already happened in DaggerDialogFragment's onAttach.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EndSessionViewModel::class.java)
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    fun endSession() {
        tracker.track(AnalyticsEvents.endSessionConfirmed())
        viewModel.endSession()
    }
}
