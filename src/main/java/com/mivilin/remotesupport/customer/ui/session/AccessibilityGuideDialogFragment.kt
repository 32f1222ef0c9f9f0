/*
 * Shows a dialog whose only action is a button that reports onOpenAccessibilitySettings to a
 * listener; opening the settings is left to whoever receives that call.
 */
package com.mivilin.remotesupport.customer.ui.session

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.mivilin.rescueassist.R

class AccessibilityGuideDialogFragment : DialogFragment() {

    var listener: OpenSettingsListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_enable_accessibility_guide, container, false)
        // Clears the window's default background so only the inflated layout is visible; the safe
        // calls skip this when no dialog or window exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view.findViewById<Button>(R.id.openAccessibilitySettingsButton)?.setOnClickListener { onOpenSettingsClicked(it) }

        return view
    }

    private fun onOpenSettingsClicked(view: View) {
        // The listener is set only by newInstance; a dialog that Android recreated (after a
        // rotation) answers the fragment that shows it.
        (listener ?: parentFragment as? OpenSettingsListener)?.onOpenAccessibilitySettings()
    }

    /**
     * Implemented by the caller of newInstance, or by the parent fragment when no listener was
     * set.
     */
    interface OpenSettingsListener {
        fun onOpenAccessibilitySettings()
    }

    companion object {
        fun newInstance(listener: OpenSettingsListener): AccessibilityGuideDialogFragment {
            val fragment = AccessibilityGuideDialogFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
