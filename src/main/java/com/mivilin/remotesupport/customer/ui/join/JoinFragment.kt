/*
 * Shows the screen where a customer enters a nine-digit support pin and joins a session. While
 * digits are typed or removed, the pin field is reformatted to ###-###-###, and the join button is
 * enabled only while the field holds 11 characters. A join comes from a tap or from a pin in the
 * navigation arguments and starts the session on JoinViewModel. Its state LiveData then drives the
 * progress overlay, the navigation to chat or an error dialog.
 */
package com.mivilin.remotesupport.customer.ui.join

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.widget.textChanges
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.remotesupport.customer.injection.SupportSession
import com.mivilin.rescueassist.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import analytics.tracking.EventTracker

class JoinFragment : DaggerFragment() {

	private lateinit var viewModel: JoinViewModel

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var tracker: EventTracker

	/**
	 * Set in onCreateView, and reading any of them before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var joinButton: Button
	lateinit var pinCode: EditText
	lateinit var progressLayout: FrameLayout
	lateinit var otherViews: View

	@SuppressLint("CheckResult")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		super.onViewCreated(view, savedInstanceState)

		// DaggerFragment injects the factory when the fragment is attached, so it is ready before
		// the view exists.
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(JoinViewModel::class.java)
		joinButton.setOnClickListener { onJoinClicked(it) }

		pinCode.addTextChangedListener(object : TextWatcher {

			override fun afterTextChanged(s: Editable?) {}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			// An insertion replaces nothing and adds at least one character, while a deletion
			// removes at least one and adds none. A replacing edit is therefore neither.
			fun isInsertion(s: CharSequence, start: Int, before: Int, count: Int) =
				before == 0 && count >= 1

			fun isDeletion(s: CharSequence, start: Int, before: Int, count: Int) =
				before >= 1 && count == 0

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				if (s != null) {
					if (isInsertion(s, start, before, count)) {
						// Format the pin as ###-###-### while typing.
						if (s.length == 9 && Regex("[0-9]{9}").matches(s)) {
							// For example, a pasted "123456789" becomes "123-456-789", because a
							// dash follows when out reaches 3 and 7 characters.
							var out = ""
							for (index in s.indices) {
								val ch = s[index]
								out += ch
								if (out.length == 3 || out.length == 7) out += '-'
							}
							// setText fires this watcher again, but as a whole-text replacement
							// (before > 0 and count > 0). That counts as neither insertion nor
							// deletion, so the recursion stops there.
							pinCode.setText(out)
							pinCode.setSelection(pinCode.length())
						} else if (s.length == 3 || s.length == 7) {
							// Typing the third or seventh character, e.g. "123" or "123-456",
							// appends the dash at once, and this branch checks for no digits.
							val out = s.toString() + '-'
							pinCode.setText(out)
							pinCode.setSelection(pinCode.length())
						} else if (s.length == 4 && Regex("[0-9]{4}").matches(s)) {
							// Four undashed digits, e.g. "1234", become "123-4".
							var out = ""
							for (index in s.indices) {
								val ch = s[index]
								out += ch
								if (out.length == 3) out += '-'
							}
							pinCode.setText(out)
							pinCode.setSelection(pinCode.length())
						} else if (Regex(".*[0-9]{4}").matches(s)) {
							// Text ending in four digits gets a dash before its last character,
							// e.g. "123-4567" becomes "123-456-7", since the dash is added when
							// out reaches s.length - 1.
							var out = ""
							for (index in s.indices) {
								val ch = s[index]
								out += ch
								if (out.length == s.length - 1) out += '-'
							}
							pinCode.setText(out)
							pinCode.setSelection(pinCode.length())
						}
					}
					if (isDeletion(s, start, before, count)) {
						// Deleting the character after a dash, e.g. "123-4" to "123-", also drops
						// that trailing dash and leaves "123".
						if (s.isNotEmpty() && s.last() == '-') {
							pinCode.setText(s.removeRange(s.length - 1, s.length))
							pinCode.setSelection(pinCode.length())
						}
					}
				}
			}
		})

		// 11 characters is a nine-digit pin with its two dashes, e.g. "123-456-789". The field's
		// length is read, as a pasted pin's change event comes after that of its reformatted text.
		pinCode.textChanges()
			.map { pinCode.length() == 11 }
			.filter { joinButton.isEnabled != it }
			.subscribe { joinButton.isEnabled = it }

		observeState()
	}

	override fun onCreateView(inflater: LayoutInflater,
	                container: ViewGroup?,
	                savedInstanceState: Bundle?): View? {

		// For as long as the view lifecycle lasts, back finishes the hosting activity instead of
		// leaving this screen.
		requireActivity()
			.onBackPressedDispatcher
			.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {

				override fun handleOnBackPressed() {
					// Close the activity on back press.
					this@JoinFragment.activity?.finish()
				}
			})

		val rootView = inflater.inflate(R.layout.fragment_join, container, false)

		joinButton = rootView.findViewById(R.id.joinButton)
		pinCode = rootView.findViewById(R.id.pinCode)
		progressLayout = rootView.findViewById(R.id.progressLayout)
		otherViews = rootView.findViewById(R.id.otherViews)

		return rootView
	}

	private fun observeState() {

		// Each state maps to one UI action. Idle is where a pin from the arguments gets joined, so
		// that runs every time Idle is delivered, including after the view is recreated.
		viewModel.state.observe(viewLifecycleOwner) {

			when (it) {
				is SupportSession.State.Idle -> restoreFromArguments()
				is SupportSession.State.Connecting -> showConnectingAsync()
				is SupportSession.State.Connected -> navigateToChatAsync()
				is SupportSession.State.ConnectionLost -> navigateToChatOnRedirect()
				is SupportSession.State.Disconnected -> clearViewModelState()
				is SupportSession.State.Failed -> showFailureAsync(it.reason)
			}

		}

	}

	private fun restoreFromArguments() {

		arguments?.let {

			JoinFragmentArgs.fromBundle(it).run {

				val pin = supportkey
				val isFirstTimeWithReferral = isFirstTimeWithReferral

				// A bundle without supportkey gives null here, which leaves the field for manual
				// entry.
				if (pin != null) {

					fillPinAndJoin(pin, isFirstTimeWithReferral)
					// clear the arguments so the pin isn't joined again
					arguments?.clear()

				}

			}


		}


	}

	private fun clearViewModelState() {
		viewModel.stopSession()
	}

	@SuppressLint("CheckResult")
	private fun navigateToChatOnRedirect() {
		// Both chat navigations post to the UI thread and do nothing once the fragment has no
		// activity.
		activity?.runOnUiThread {
			hideProgress(progressLayout)
			NavHostFragment.findNavController(this).navigate(R.id.showChatScreen)
		}
	}

	@SuppressLint("CheckResult")
	private fun navigateToChatAsync() {
		activity?.runOnUiThread {
			hideProgress(progressLayout)
			NavHostFragment.findNavController(this).navigate(R.id.showChatScreen)
		}
	}

	private fun showConnectingAsync() {
		activity?.runOnUiThread {
			showProgress(progressLayout)
			// The button stays disabled until the length subscription in onViewCreated sees the
			// field's length change to 11.
			joinButton.isEnabled = false
		}
	}

	private fun showFailureAsync(reason: SupportSession.SessionError) {
		activity?.runOnUiThread {
			hideProgress(progressLayout)
			// Clearing the field leaves join disabled until a full pin is typed again.
			pinCode.setText("")
			// UnsupportedVersionError gets the update dialog and every other reason the connection
			// error dialog, with the dialog's class name used as its fragment tag.
			val dialog = dialogFactory.createDialog(reason)
			dialog.show(parentFragmentManager, dialog.javaClass.name)
		}
		// Called outside runOnUiThread, so it runs even when activity is null and it does not wait for
		// the dialog block.
		viewModel.stopSession()
	}

	private fun hideProgress(progressLayout: FrameLayout) {
		progressLayout.visibility = View.GONE
	}

	private fun showProgress(progressLayout: FrameLayout) {
		progressLayout.visibility = View.VISIBLE
	}

	private fun onJoinClicked(view: View) {

		// Focus moves off the field before the keyboard is hidden with the clicked button's window
		// token.
		otherViews.requestFocus()
		context?.let {
			val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			imm.hideSoftInputFromWindow(view.windowToken, 0)
		}

		// For example, "123-456-789" gives the session key "123456789".
		val sessionKey = pinCode.text.toString().replace(Regex("-"), "")
		tracker.track(AnalyticsEvents.joinSessionManual(sessionKey))
		viewModel.startSession(sessionKey)

	}


	/**
	 * As a property it is initialised with the instance, before any state callback can use it.
	 */
	private val dialogFactory = DialogFactory()

	private fun fillPinAndJoin(pin: String, isFirstTimeWithReferral: Boolean) {

		// If the field is empty, a nine-digit pin set here counts as an insertion, so the watcher
		// reformats it with dashes and the button is enabled. The session itself still starts with
		// the undashed pin.
		pinCode.setText(pin)
		if (isFirstTimeWithReferral) {
			tracker.track(AnalyticsEvents.joinSessionReferral(pin))
		} else {
			tracker.track(AnalyticsEvents.joinSessionInvitation(pin))
		}
		viewModel.startSession(pin)

	}

	class DialogFactory {

		fun createDialog(reason: SupportSession.SessionError) =
			when (reason) {
				is SupportSession.UnsupportedVersionError -> UpdateAppDialog()
				else -> ConnectionErrorDialog()
			}

		class ConnectionErrorDialog() : DialogFragment() {

			override fun onCreateDialog(bundle: Bundle?): Dialog {

				val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
				dialogBuilder.setTitle(R.string.connection_error_dialog_title)
				dialogBuilder.setMessage(R.string.connection_error_dialog_message)
				// The empty listener leaves dismissal to the dialog's own button handling.
				dialogBuilder.setPositiveButton(R.string.error_dialog_btn_ok) { _, _ -> }

				return dialogBuilder.create()
			}
		}

		class UpdateAppDialog() : DialogFragment() {

			override fun onCreateDialog(bundle: Bundle?): Dialog {

				val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
				dialogBuilder.setTitle(R.string.update_app_dialog_title)
				dialogBuilder.setMessage(R.string.update_app_dialog_message)
				dialogBuilder.setPositiveButton(R.string.error_dialog_btn_update) { _, _ ->
					val packageName = dialogBuilder.context.packageName.replace(".mock", "")
					val pm = requireActivity().packageManager
					val appStoreIntent = Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=$packageName")
					)
					// When no app handles market links, the tap only closes the dialog.
					if (appStoreIntent.resolveActivity(pm) != null) {
						startActivity(appStoreIntent)
					}
				}

				return dialogBuilder.create()
			}
		}
	}
}
