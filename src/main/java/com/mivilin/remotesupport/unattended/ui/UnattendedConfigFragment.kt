/*
 * Shows the unattended-access settings screen: either the registered device or a no-device view,
 * plus a battery-optimization prompt when one is needed. `onCreateView` binds the views, and
 * `onViewCreated` then uses them to observe the view model. Removing access goes through
 * `ConfirmationDialogFragment`, which calls this fragment's `onActivityResult` directly with a
 * fixed request code. The battery actions open system Settings screens, or show a toast and track
 * an error when no activity can handle them.
 */
package com.mivilin.remotesupport.unattended.ui

import analytics.tracking.EventTracker
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents.wtfError
import com.mivilin.remotesupport.unattended.DeviceToken
import com.mivilin.remotesupport.unattended.HostNameProvider
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedConfigViewModel
import com.mivilin.rescueassist.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class UnattendedConfigFragment : DaggerFragment() {

	/**
	 * Injected by DaggerFragment during onAttach, so these are ready before any view callback.
	 */
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var hostNameProvider: HostNameProvider

	@Inject
	lateinit var tracker: EventTracker

	private lateinit var viewModel: UnattendedConfigViewModel

	/**
	 * Assigned in onCreateView. Reading them earlier throws UninitializedPropertyAccessException.
	 */
	private lateinit var ignoreBatteryOptimizationButton: Button
	private lateinit var ignoreBatteryOptimizationView: View
	private lateinit var appVersionView: TextView
	private lateinit var noDeviceView: View
	private lateinit var deviceView: View
	private lateinit var deviceName: TextView

	companion object {
		/**
		 * Shared by the fragment and its nested dialog to tag the removal confirmation result.
		 */
		private const val REQUEST_CODE_CONFIRM_REMOVE = 99
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean =
		when (item.itemId) {
			R.id.remove_access -> {
				showRemoveAccessConfirmation()
				true
			}
			// Returns openIgnoreBatterySettings' result, which is always true, so the item counts
			// as handled even when unsupported.
			R.id.open_ignore_battery_optimization_menu -> {
				openIgnoreBatterySettings()
			}
			else -> super.onOptionsItemSelected(item)
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		tracker.track(AnalyticsEvents.UnattendedEvents.unattendedConfigScreenShown())
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(UnattendedConfigViewModel::class.java)
		// Tied to viewLifecycleOwner so updates stop once the view is destroyed. A null token
		// selects the no-device view.
		viewModel.state.observe(viewLifecycleOwner) { deviceToken ->
			deviceToken?.let { showDevice(it) } ?: showNoDeviceView()
		}
		viewModel.optimizationNeeded.observe(viewLifecycleOwner) { needed ->
			if (needed) showIgnoreBatteryOptimization()
			else hideIgnoreBatteryOptimization()
		}
		ignoreBatteryOptimizationButton.setOnClickListener {
			tracker.track(AnalyticsEvents.UnattendedEvents.ignoreBatteryOptimizationClicked())
			requestIgnoreBatteryOptimization()
		}
		appVersionView.text =
			getString(R.string.template_version, "2.3.0-261")
	}

	/**
	 * Opens the system-wide list of battery-optimization exemptions rather than a per-app request.
	 */
	private fun openIgnoreBatterySettings(): Boolean {
		val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
		// Without this check, startActivity would throw ActivityNotFoundException on devices
		// lacking the screen.
		if (intent.resolveActivity(requireActivity().packageManager) == null) {
			Toast.makeText(
				context, R.string.ignore_battery_optimization_not_supported, Toast.LENGTH_LONG
			).show()
			tracker.track(wtfError(UnsupportedOperationException("Ignore battery optimization"), ""))
		} else {
			startActivity(intent)
		}
		return true
	}

	/**
	 * Asks the system to exempt this one app directly, using the "package:" URI built from its own
	 * package name.
	 */
	@SuppressLint("BatteryLife")
	private fun requestIgnoreBatteryOptimization() {
		val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
		intent.data = Uri.parse("package:" + requireActivity().packageName)
		if (intent.resolveActivity(requireActivity().packageManager) == null) {
			tracker.track(wtfError(UnsupportedOperationException("Ignore battery optimization"), ""))
			Toast.makeText(
				context, R.string.ignore_battery_optimization_not_supported, Toast.LENGTH_LONG
			).show()
		} else {
			startActivity(intent)
		}
	}

	private fun hideIgnoreBatteryOptimization() {
		// INVISIBLE keeps the prompt's layout space, unlike the GONE used for the device views.
		ignoreBatteryOptimizationView.visibility = View.INVISIBLE
	}

	private fun showIgnoreBatteryOptimization() {
		ignoreBatteryOptimizationView.visibility = View.VISIBLE
	}

	private fun showRemoveAccessConfirmation() {
		tracker.track(AnalyticsEvents.UnattendedEvents.removeUnattendedAccessDialogShown())
		// The manager is null while detached. The tag lookup stops repeated taps from stacking
		// several dialogs.
		fragmentManager?.let { fm ->
			if (fm.findFragmentByTag("ConfirmationDialog") == null) {
				val fragment = ConfirmationDialogFragment()
				// The target link lets the dialog report back, and the fragment manager restores
				// it after recreation.
				fragment.setTargetFragment(this, REQUEST_CODE_CONFIRM_REMOVE)
				fragment.show(fm, "ConfirmationDialog")
			}
		}
	}

	private fun showDevice(deviceToken: DeviceToken) {
		// The displayed name comes from hostNameProvider, not from the token.
		deviceName.text = hostNameProvider.getHostName()
		noDeviceView.visibility = View.GONE
		deviceView.visibility = View.VISIBLE
		// Shows this fragment's menu items, such as remove access, only while a device is
		// registered.
		setMenuVisibility(true)
	}

	private fun showNoDeviceView() {
		noDeviceView.visibility = View.VISIBLE
		deviceView.visibility = View.GONE
		setMenuVisibility(false)
	}

	/**
	 * Called by ConfirmationDialogFragment rather than by the system.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only RESULT_FIRST_USER (1) unregisters. Any other code, including RESULT_CANCELED (0), is
		// tracked as denied.
		if (requestCode == REQUEST_CODE_CONFIRM_REMOVE) {
			// The confirmation dialog reports RESULT_FIRST_USER for its positive button
			if (resultCode == AppCompatActivity.RESULT_FIRST_USER) {
				viewModel.unregister()
				tracker.track(AnalyticsEvents.UnattendedEvents.removeUnattendedAccessConfirmed())
			} else {
				tracker.track(AnalyticsEvents.UnattendedEvents.removeUnattendedAccessDenied())
			}
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_unattended_config, menu)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Without this, onCreateOptionsMenu is never invoked and the menu stays empty.
		setHasOptionsMenu(true)
		val rootView = inflater.inflate(R.layout.fragment_unattended_config, container, false)

		ignoreBatteryOptimizationButton =
			rootView.findViewById(R.id.ignoreBatteryOptimizationButton)
		ignoreBatteryOptimizationView = rootView.findViewById(R.id.ignoreBatteryOptimizationView)
		appVersionView = rootView.findViewById(R.id.appVersionView)
		noDeviceView = rootView.findViewById(R.id.noDeviceView)
		deviceView = rootView.findViewById(R.id.deviceView)
		deviceName = rootView.findViewById(R.id.deviceName)

		return rootView
	}

	/**
	 * A nested, not inner, class, so the framework can recreate it with its no-argument
	 * constructor.
	 */
	class ConfirmationDialogFragment : DialogFragment() {
		override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
			val builder = AlertDialog.Builder(requireActivity())
			builder.setTitle(R.string.unattended_disable_confirmation_dialog_title)
			builder.setMessage(R.string.unattended_disable_confirmation_dialog_message)
			// Dismissing with back or an outside tap triggers neither button, so no result is
			// reported and nothing is tracked.
			builder.setNegativeButton(R.string.unattended_disable_confirmation_dialog_negative_button) { _, _ ->
				targetFragment?.onActivityResult(REQUEST_CODE_CONFIRM_REMOVE, AppCompatActivity.RESULT_CANCELED, null)
			}
			builder.setPositiveButton(R.string.unattended_disable_confirmation_dialog_positive_button) { _, _ ->
				targetFragment?.onActivityResult(REQUEST_CODE_CONFIRM_REMOVE, AppCompatActivity.RESULT_FIRST_USER, null)
			}
			return builder.create()
		}
	}
}
