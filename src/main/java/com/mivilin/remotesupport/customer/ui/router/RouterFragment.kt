/*
 * Routes the app at launch by observing launch events from RouterViewModel and turning each one
 * into a navigation step. Most events open the join screen through the navigation controller, a
 * company token hands off to a download page, and a first launch waits for a later event. The
 * ViewModel is built from the injected factory once the view exists. Events are observed against
 * the view lifecycle, so navigation happens only while the view is alive.
 */
package com.mivilin.remotesupport.customer.ui.router

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mivilin.remotesupport.customer.injection.LaunchState
import com.mivilin.rescueassist.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class RouterFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: RouterViewModel

    private fun openDownloadPage(companyToken: String) {
        val uri = "https://console.support-portal.example/download/unattended_android?companyToken=$companyToken"
        // Limiting the intent to this app's own package means only an activity of this app can
        // open the page.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(requireContext().packageName)

        startActivity(intent)
        // The router's activity is finished and removed from recents right after the hand-off, so
        // the user does not come back to it.
        requireActivity().finishAndRemoveTask()
    }

    private fun RouterFragment.navigateTo(
            navController: NavController,
            fragment: RouterFragment,
            action: LaunchState.LaunchEvent
    ) {
        // Only SupportKey passes arguments; ExistingUser and InvalidReferrer use the same action
        // without them, and FirstLaunch stays here until the referrer's outcome.
        when (action) {
            is LaunchState.LaunchEvent.SupportKey -> navController.navigate(
                    RouterActions.actionShowJoinScreen(
                            supportkey = action.supportKey,
                            isFirstTimeWithReferral = true
                    )
            )
            is LaunchState.LaunchEvent.ExistingUser,
            is LaunchState.LaunchEvent.InvalidReferrer -> navController.navigate(R.id.action_showJoinScreen)
            is LaunchState.LaunchEvent.CompanyToken -> fragment.openDownloadPage(action.companyToken)
            is LaunchState.LaunchEvent.FirstLaunch -> fragment.ignoreState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[RouterViewModel::class.java]
        val controller = NavHostFragment.findNavController(this)

        // LiveData gives its latest value to each new observer, so a recreated view receives the
        // last launch event again.
        viewModel.state.observe(viewLifecycleOwner) { action -> navigateTo(controller, this, action) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_router, container, false)

    private fun ignoreState() {
        // No-op
    }
}
