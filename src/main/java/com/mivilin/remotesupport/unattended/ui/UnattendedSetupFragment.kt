/*
 * Walks the user through unattended-access requirements by rendering the shared view model's
 * state: a guide with instruction, title and action button while a requirement is unmet, a loading
 * view while it is being satisfied, and an error dialog over the guide if satisfying fails.
 * Pressing the action button calls satisfy on the view model, the dialog's OK returns to the unmet
 * state through onRetryRequested, and a satisfied requirement navigates up. Back presses finish
 * the activity.
 */
package com.mivilin.remotesupport.unattended.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessRequirement
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessViewModel
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessViewModel.UnattendedAccessState
import com.mivilin.rescueassist.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Shows one unattended-access requirement at a time. State comes from the activity-scoped
 * UnattendedAccessViewModel shared with the registration screen.
 */
class UnattendedSetupFragment : DaggerFragment(), FailedToSatisfyRequirementDialog.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: UnattendedAccessViewModel

    private lateinit var instruction: TextView

    private lateinit var satisfyRequirementButton: Button

    private lateinit var description: TextView

    private lateinit var loadingText: TextView

    private lateinit var unattendedSetupGuideView: View

    private lateinit var loadingView: View

    /**
     * The guide for the same requirement is drawn again beneath the dialog. Because the dialog is
     * shown in childFragmentManager, this fragment is its parentFragment and so receives
     * onRetryRequested.
     */
    private fun onRequirementFailed(state: UnattendedAccessState.FailedToSatisfyRequirement) {
        showRequirementGuide(state.unattendedAccessRequirement)

        FailedToSatisfyRequirementDialog()
            .show(childFragmentManager, FailedToSatisfyRequirementDialog::class.java.name)
    }

    private fun showRequirement(state: UnattendedAccessState.RequirementIsNotSatisfied) {
        showRequirementGuide(state.unattendedAccessRequirement)
    }

    /**
     * Navigates up; the registration screen's observer of the same shared state then submits the
     * company token when it sees RequirementSatisfied.
     */
    private fun navigateBack(state: UnattendedAccessState) {

        findNavController().navigateUp()
    }

    private fun onRequirementSatisfying(state: UnattendedAccessState.SatisfyingRequirement) {

        showRequirementProgress(state.unattendedAccessRequirement)
    }

    /**
     * The click listener is replaced on every bind, so the button always acts on the requirement
     * bound most recently; all texts come from the requirement itself.
     */
    private fun bindRequirement(requirement: UnattendedAccessRequirement) {
        instruction.text = requirement.getInstruction()
        satisfyRequirementButton.text = requirement.getActionText()
        description.text = requirement.getTitle()
        loadingText.text = requirement.getLoadingText()

        satisfyRequirementButton.setOnClickListener { viewModel.satisfy(requirement) }
    }

    /**
     * Only toggles visibility; loadingText is set solely in bindRequirement, so it holds the text
     * of the last bound requirement, or the layout default if none was bound yet.
     */
    private fun showRequirementProgress(requirement: UnattendedAccessRequirement) {

        unattendedSetupGuideView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    }

    private fun showRequirementGuide(requirement: UnattendedAccessRequirement) {
        bindRequirement(requirement)

        unattendedSetupGuideView.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        viewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(UnattendedAccessViewModel::class.java)

        // Idle and any other unlisted state fall to else and leave the views as they are.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UnattendedAccessState.RequirementIsNotSatisfied -> showRequirement(state)
                is UnattendedAccessState.SatisfyingRequirement -> onRequirementSatisfying(state)
                is UnattendedAccessState.RequirementSatisfied -> navigateBack(state)
                is UnattendedAccessState.FailedToSatisfyRequirement -> onRequirementFailed(state)
                else -> Unit
            }
        }
    }

    override fun onRetryRequested() {

        // Going back to RequirementIsNotSatisfied re-shows the guide for the same requirement.
        viewModel.emitNotSatisfied()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Back press closes the whole activity instead of leaving this screen
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )

        // Each view is cached for the show helpers, which run only after onViewCreated has
        // subscribed to the state.
        val view = inflater.inflate(R.layout.fragment_unattended, container, false)

        instruction = view.findViewById(R.id.instruction)
        satisfyRequirementButton = view.findViewById(R.id.satisfyRequirementButton)
        description = view.findViewById(R.id.description)
        loadingText = view.findViewById(R.id.loadingText)
        unattendedSetupGuideView = view.findViewById(R.id.unattendedSetupGuideView)
        loadingView = view.findViewById(R.id.loadingView)

        return view
    }

}
