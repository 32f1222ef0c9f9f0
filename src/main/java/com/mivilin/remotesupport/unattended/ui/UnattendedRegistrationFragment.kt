/*
 * Runs the unattended-access registration screen: it reads an optional company token from the
 * navigation arguments, records an analytics event, then lets two view models drive the UI. The
 * activity-scoped access view model decides whether access is unsupported, whether the user must
 * first go to the setup screen, or whether the token can be submitted. Submitting moves the
 * fragment-scoped registration view model, whose state switches between a loading view, a
 * completed view and an error dialog. onCreateView must run before onViewCreated, since the latter
 * uses the views it caches.
 */
package com.mivilin.remotesupport.unattended.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import analytics.tracking.EventTracker
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedRegisterViewModel
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessViewModel
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessViewModel.UnattendedAccessState
import com.mivilin.rescueassist.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class UnattendedRegistrationFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tracker: EventTracker

    /**
     * Scoped to this fragment, so registration state lives only as long as this fragment does.
     */
    private lateinit var viewModel: UnattendedRegisterViewModel
    /**
     * Scoped to the activity, so it is the same instance UnattendedSetupFragment uses; a
     * requirement satisfied there shows up in this fragment's observer.
     */
    private lateinit var setupViewModel: UnattendedAccessViewModel

    /**
     * These views are assigned in onCreateView, and every show helper assumes that has already
     * happened.
     */
    private lateinit var finishRegistrationButton: Button

    private lateinit var unattendedNotSupportedView: View
    private lateinit var unattendedSetupCompletedView: View
    private lateinit var loadingView: View

    private fun navigateToSetupScreen() {

        findNavController().navigate(UnattendedRegistrationFragmentDirections.toUnattendedSetupScreen())
    }

    /**
     * Each of the three show helpers makes exactly one of the three state views visible and hides
     * the other two.
     */
    private fun showSetupCompleted() {

        unattendedNotSupportedView.visibility = View.GONE
        unattendedSetupCompletedView.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
    }

    private fun showLoading() {

        unattendedNotSupportedView.visibility = View.GONE
        unattendedSetupCompletedView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    }

    /**
     * Visibility is left as it is, so the dialog appears over whatever view the last state showed,
     * such as the loading view after Registering.
     */
    private fun showRegistrationFailure(state: UnattendedRegisterViewModel.RegistrationState.RegistrationFailed) {

        val dialog = UnattendedRegistrationDialogFactory().create(state.error)
        // Shown in the child manager and tagged with the concrete dialog class name, so each error
        // kind gets its own tag.
        dialog.show(childFragmentManager, dialog::class.java.name)
    }

    private fun showNotSupported() {

        unattendedNotSupportedView.visibility = View.VISIBLE
        unattendedSetupCompletedView.visibility = View.GONE
        loadingView.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when there are no arguments or no companyToken key; a null token is passed
        // unchanged to both the tracker and submitCompanyToken.
        val companyToken = arguments?.let { arguments ->
            UnattendedRegistrationFragmentArgs.fromBundle(
                arguments
            ).companyToken
        }

        // Runs on every onViewCreated, including each time the view is rebuilt, so the event can
        // be recorded more than once per fragment.
        tracker.track(AnalyticsEvents.UnattendedEvents.startUnattendedRegistration(companyToken))

        finishRegistrationButton.setOnClickListener {
            findNavController().navigateUp()
        }

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(UnattendedRegisterViewModel::class.java)
            .apply {
                // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
                // the show helpers never touch views from an old layout.
                state.observe(viewLifecycleOwner) { state ->
                    when (state) {
                        is UnattendedRegisterViewModel.RegistrationState.Registering -> showLoading()
                        is UnattendedRegisterViewModel.RegistrationState.Registered -> showSetupCompleted()
                        is UnattendedRegisterViewModel.RegistrationState.RegistrationFailed -> showRegistrationFailure(
                            state
                        )
                    }
                }

            }

        setupViewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(UnattendedAccessViewModel::class.java)

        // Idle shows the unsupported view, an unmet requirement sends the user to the setup
        // screen, and a satisfied one submits the token; every other access state leaves the
        // screen unchanged.
        setupViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UnattendedAccessState.Idle -> showNotSupported()
                is UnattendedAccessState.RequirementIsNotSatisfied -> navigateToSetupScreen()
                is UnattendedAccessState.RequirementSatisfied -> viewModel.submitCompanyToken(companyToken)
                else -> Unit
            }
        }
    }

    /**
     * Only inflates the layout and caches view references; all listeners and observers are set
     * later in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_unattended_registration, container, false)

        finishRegistrationButton = view.findViewById(R.id.finishRegistrationButton)

        unattendedNotSupportedView = view.findViewById(R.id.unattendedNotSupportedView)
        unattendedSetupCompletedView = view.findViewById(R.id.unattendedSetupCompletedView)
        loadingView = view.findViewById(R.id.loadingView)

        return view
    }

    /**
     * Maps each RegistrationError to its own dialog; the when is an expression with no else, so
     * adding an enum value will not compile until it is mapped here.
     */
    internal class UnattendedRegistrationDialogFactory {

        fun create(reason: UnattendedRegisterViewModel.RegistrationError): DialogFragment {

            return when (reason) {
                UnattendedRegisterViewModel.RegistrationError.ALREADY_REGISTERED
                -> AlreadyRegisteredDialog()
                UnattendedRegisterViewModel.RegistrationError.NO_NETWORK
                -> NetworkErrorDialog()
                UnattendedRegisterViewModel.RegistrationError.INVALID_COMPANY_TOKEN
                -> GenericErrorDialog()
            }
        }

        /**
         * Used for INVALID_COMPANY_TOKEN; OK finishes the whole activity rather than returning to
         * an earlier screen.
         */
        class GenericErrorDialog : DialogFragment() {
            override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

                val builder = AlertDialog.Builder(requireContext()).apply {
                    setTitle(R.string.unattended_registration_failed_something_wrong_title)
                    setMessage(R.string.unattended_registration_failed_something_wrong_desc)
                    setPositiveButton(R.string.error_dialog_btn_ok) { _, _ ->
                        requireActivity().finish()
                    }
                }

                return builder.create()
            }
        }

        /**
         * Used for NO_NETWORK; like the generic error, OK finishes the activity and offers no
         * retry.
         */
        class NetworkErrorDialog : DialogFragment() {
            override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

                val builder = AlertDialog.Builder(requireContext()).apply {
                    setTitle(R.string.unattended_registration_failed_connection_error_title)
                    setMessage(R.string.unattended_registration_failed_connection_error_desc)
                    setPositiveButton(R.string.error_dialog_btn_ok) { _, _ ->
                        requireActivity().finish()
                    }
                }

                return builder.create()
            }
        }

        /**
         * Unlike the other two dialogs, OK only navigates up and keeps the activity open.
         */
        class AlreadyRegisteredDialog : DialogFragment() {
            override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

                val builder = AlertDialog.Builder(requireContext()).apply {
                    setTitle(R.string.unattended_already_registered_title)
                    setMessage(R.string.unattended_already_registered_desc)
                    setPositiveButton(R.string.button_ok) { _, _ ->
                        findNavController().navigateUp()
                    }
                }

                return builder.create()

            }
        }

    }

}
