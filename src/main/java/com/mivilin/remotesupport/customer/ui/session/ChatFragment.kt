/*
 * Shows the customer's side of a remote support session: the chat history and input, a banner
 * asking consent for remote view or control, the technician bar, and a report-abuse card once the
 * session disconnects. onCreateView binds the views and registers back handling, and onViewCreated
 * sets up the list and the input field. onActivityCreated then gets the session component, injects
 * a SessionViewModel through ChatViewModelBuilder and observes its LiveData streams, so every
 * observer relies on views bound earlier. User actions go back to the view model: chat text,
 * consent grants or denials, and activity results. The sessionEndAction reference is shared by
 * back press and the leave-session menu item, and it switches from asking with a dialog to
 * finishing the activity once the session is disconnected.
 */
package com.mivilin.remotesupport.customer.ui.session

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.impl.AccessibilityModule
import app.session3.ConnectionDetails
import analytics.tracking.EventTracker
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.remotesupport.customer.di.providers.PlatformHost
import com.mivilin.remotesupport.customer.injection.ActivityStartRequest
import com.mivilin.remotesupport.customer.injection.SessionEvents
import com.mivilin.remotesupport.customer.injection.SupportSession
import com.mivilin.remotesupport.customer.once.SingleUseValue
import com.mivilin.rescueassist.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlin.reflect.KFunction0
import unnamed.loadLatoTypeface

/**
 * Implements OpenSettingsListener so the accessibility guide dialog can report back through
 * onOpenAccessibilitySettings.
 */
class ChatFragment : DaggerFragment(), AccessibilityGuideDialogFragment.OpenSettingsListener {
    private lateinit var allowPermissionButton: Button
    private lateinit var cancelPermissionButton: AppCompatButton
    private lateinit var chatHistory: RecyclerView
    private lateinit var chatInput: EditText
    private lateinit var chatMessageAdapter: ChatAdapter
    private lateinit var permissionContainer: View
    private lateinit var permissionMessage: TextView
    private lateinit var reportAbuseButton: Button
    private lateinit var reportAbuseCard: View
    private lateinit var technicianName: TextView
    private lateinit var technicianView: View
    private lateinit var trialStatusIndicator: View

    @Inject
    lateinit var scope: PlatformHost

    // Run on back press and on the leave-session menu item; once the session is over it closes the screen.
    private var sessionEndAction: KFunction0<Unit> = this::showEndSessionDialog
    /**
     * Assigned only in onActivityCreated, and only after a session component was found; every
     * observer callback runs after that assignment.
     */
    private lateinit var viewModel: SessionViewModel

    @Inject
    lateinit var tracker: EventTracker

    /**
     * The whole list is submitted, then the view scrolls to the last index, e.g. 5 messages scroll
     * to position 4; a null emission is not accepted here.
     */
    private fun onChatMessagesChanged(messages: List<ChatMessage>?) {
        chatMessageAdapter.submitMessages(messages!!)
        val layoutManager = chatHistory.layoutManager
        if (layoutManager != null) {
            layoutManager.scrollToPosition(chatMessageAdapter.itemCount - 1)
        }
    }

    /**
     * Input is shown only while connected and removed when disconnected; any other state, null
     * included, leaves the current visibility as it is.
     */
    private fun onConnectionStateChanged(connectionState: SessionEvents.ConnectionState?) {
        when (connectionState) {
            SessionEvents.ConnectionState.CONNECTED -> chatInput.visibility = View.VISIBLE
            SessionEvents.ConnectionState.DISCONNECTED -> chatInput.visibility = View.GONE
            else -> {
            }
        }
    }

    /**
     * take() may yield null, and then nothing is started; a started request's result comes back
     * through onActivityResult under its request code.
     */
    private fun onActivityStartRequested(request: SingleUseValue<ActivityStartRequest>) {
        val startRequest = request.take()
        if (startRequest != null) {
            startActivityForResult(startRequest.intent, startRequest.requestCode)
        }
    }

    /**
     * A null mode means no pending request, so the banner is hidden; any mode rebuilds and shows
     * it.
     */
    private fun onPermissionRequestChanged(permission: RemoteAccessMode?) {
        if (permission == null) {
            hidePermissionRequest()
        } else {
            showPermissionRequest(permission)
        }
    }

    /**
     * Only a Disconnected state reacts, and nothing here hides the card again, so it stays once
     * shown.
     */
    private fun onReportAbuseStateChanged(state: SupportSession.State?) {
        if (state is SupportSession.State.Disconnected) {
            showReportAbuseCard()
        }
    }

    private fun onTechnicianChanged(technician: ConnectionDetails) {
        updateTechnician(technician)
    }

    /**
     * The secure styling is applied but never reverted, so a later non-secure technician keeps the
     * coloured bar and the visible indicator.
     */
    private fun updateTechnician(technician: ConnectionDetails) {
        technicianName.text = technician.getHost()
        if (technician.isSecure) {
            technicianView.background =
                ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorAgentBarBackground, null))
            trialStatusIndicator.visibility = View.VISIBLE
        }
    }

    /**
     * Picks the message and button label per mode, with the add-on install mode labelled install
     * instead of allow. Listeners are replaced on each call, so clicks always act on the latest
     * requested mode.
     */
    private fun showPermissionRequest(mode: RemoteAccessMode) {
        tracker.track(AnalyticsEvents.remoteRequested(mode))
        val (message, buttonText) = when (mode) {
            RemoteAccessMode.RemoteView -> Pair(
                getString(R.string.remoteview_permission_request_message),
                getString(R.string.allow)
            )
            RemoteAccessMode.RemoteControl -> Pair(
                getString(R.string.remotecontrol_permission_request_message),
                getString(R.string.allow)
            )
            RemoteAccessMode.RemoteControlWithAddonInstall -> Pair(
                getString(R.string.remotecontrol_with_install_permission_request_message),
                getString(R.string.install)
            )
        }
        permissionMessage.text = message
        allowPermissionButton.text = buttonText
        permissionContainer.visibility = View.VISIBLE
        allowPermissionButton.setOnClickListener { onAllowPermissionClicked(mode) }
        cancelPermissionButton.setOnClickListener { onCancelPermissionClicked(mode) }
    }

    /**
     * The accessibility check applies only when an add-on exists and the mode is plain
     * RemoteControl. If the service is inactive, the guide dialog is shown and consent is not
     * granted yet; it is granted later through onOpenAccessibilitySettings. Every other case
     * grants at once.
     */
    private fun onAllowPermissionClicked(mode: RemoteAccessMode) {
        val addon = viewModel.accessibilityAddon
        if (addon != null && mode == RemoteAccessMode.RemoteControl) {
            if (AccessibilityModule.isAccessibilityActive(requireContext())) {
                allowPermission(RemoteAccessMode.RemoteControl)
            } else {
                showAccessibilityGuideDialog()
            }
        } else {
            allowPermission(mode)
        }
    }

    /**
     * Hides the banner before telling the view model that consent is denied.
     */
    private fun onCancelPermissionClicked(mode: RemoteAccessMode) {
        tracker.track(AnalyticsEvents.remoteRequestDenied(mode))
        permissionContainer.visibility = View.GONE
        viewModel.denyConsent()
    }

    /**
     * Shared by the direct allow path and the accessibility guide callback, so both track, hide
     * and grant in the same way.
     */
    private fun allowPermission(mode: RemoteAccessMode) {
        tracker.track(AnalyticsEvents.remoteRequestAllowed(mode))
        permissionContainer.visibility = View.GONE
        viewModel.grantConsent()
    }

    /**
     * Returns true only when it sends. The IME send action sends directly; otherwise only an Enter
     * key-down event sends, so a hardware Enter press, which produces a down and an up event,
     * sends once and lets the up event fall through as unhandled.
     */
    private fun onChatEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendChatMessage()
            return true
        } else if (event == null || event.action != KeyEvent.ACTION_DOWN || event.keyCode != KeyEvent.KEYCODE_ENTER) {
            return false
        } else {
            sendChatMessage()
            return true
        }
    }

    /**
     * Whitespace-only input is ignored and left in the field; otherwise the untrimmed text is sent
     * and the field is cleared.
     */
    private fun sendChatMessage() {
        if (chatInput.text.trim().isNotEmpty()) {
            viewModel.sendChatMessage(chatInput.text.toString())
            chatInput.text.clear()
        }
    }

    /**
     * Reassigning sessionEndAction makes back press and the leave-session item finish the activity
     * instead of asking through the end-session dialog.
     */
    private fun showReportAbuseCard() {
        enableGreyscaleMode()
        sessionEndAction = this::finalizeSession
        reportAbuseCard.visibility = View.VISIBLE
        reportAbuseButton.setOnClickListener { onReportAbuseClicked() }
    }

    private fun onReportAbuseClicked() {
        tracker.track(AnalyticsEvents.reportAbuseFromCard())
        viewModel.showAbuseReport(activity)
    }

    /**
     * Skipped in night mode. Saturation runs from 1.0 down to 0.2 over 1000 ms; the action bar
     * container is looked up by resource name and may be null, which updateColorFrame allows for.
     */
    private fun enableGreyscaleMode() {
        if (!isNightMode(requireActivity())) {
            val window = activity?.window
            if (window != null) {
                val colorMatrix = ColorMatrix()
                val colorPaint = Paint()
                val valueAnimator = ValueAnimator.ofFloat(1.0f, 0.2f)
                valueAnimator.duration = 1000
                val actionBarContainer =
                    window.decorView.findViewById<View>(resources.getIdentifier("action_bar_container",
                        "id", getActivity()?.packageName))
                valueAnimator.addUpdateListener { updateColorFrame(colorMatrix, colorPaint, actionBarContainer, it) }
                valueAnimator.start()
            }
        }
    }

    /**
     * Each frame sets saturation to the animated value, e.g. at the midpoint of the duration the
     * default interpolator gives 0.6. Reapplying the layer type with the new paint on each frame
     * is what makes the filter take effect on the hardware layer of the action bar, technician bar
     * and chat history.
     */
    private fun updateColorFrame(colorMatrix: ColorMatrix, colorPaint: Paint, view: View?, valueAnimator: ValueAnimator) {
        val animatedFraction = valueAnimator.getAnimatedValue() as Float
        colorMatrix.setSaturation(animatedFraction)
        colorPaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        view?.setLayerType(View.LAYER_TYPE_HARDWARE, colorPaint)
        technicianView.setLayerType(View.LAYER_TYPE_HARDWARE, colorPaint)
        chatHistory.setLayerType(View.LAYER_TYPE_HARDWARE, colorPaint)
    }

    private fun hidePermissionRequest() {
        permissionContainer.visibility = View.GONE
    }

    /**
     * The guide gets this fragment as its listener, which is how onOpenAccessibilitySettings is
     * reached.
     */
    private fun showAccessibilityGuideDialog() =
        AccessibilityGuideDialogFragment.newInstance(this).show(childFragmentManager,
            "EnableAccessibilityGuideDialog")

    private fun showEndSessionDialog() {
        EndSessionDialogFragment().show(childFragmentManager, "javaClass")
    }

    private fun finalizeSession() {
        activity?.finish()
    }

    /**
     * Masks uiMode down to its night bits and compares them with the night-yes value, so the
     * not-night and undefined values both give false.
     */
    fun isNightMode(activity: Activity): Boolean {
        return activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Without a session component the activity is finished and the method returns before any
     * observer is registered. Observers are tied to viewLifecycleOwner, so they stop with the view
     * rather than with the fragment.
     */
    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let { permissionMessage.typeface = it.loadLatoTypeface() }
        val mediaSessionComponent = scope.sessionComponent() ?: run {
            activity?.finish()
            return
        }
        val viewModelBuilder = ChatViewModelBuilder()
        mediaSessionComponent.inject(viewModelBuilder)
        viewModel = viewModelBuilder.viewModel

        viewModel.chatMessagesLiveData.observe(viewLifecycleOwner, this::onChatMessagesChanged)
        viewModel.connectionStateLiveData.observe(viewLifecycleOwner, this::onConnectionStateChanged)
        viewModel.activityStartRequestLiveData.observe(viewLifecycleOwner, this::onActivityStartRequested)
        viewModel.viewModeLiveData.observe(viewLifecycleOwner, this::onPermissionRequestChanged)
        viewModel.sessionStateLiveData.observe(viewLifecycleOwner, this::onReportAbuseStateChanged)
        viewModel.technicianLiveData.observe(viewLifecycleOwner, this::onTechnicianChanged)
    }

    /**
     * Forwards every result to the view model, including those for requests started in
     * onActivityStartRequested.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_in_session, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The callback is enabled from the start and reads sessionEndAction at press time, so a
        // later reassignment in showReportAbuseCard takes effect.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                sessionEndAction()
            }
        })
        // Needed for onCreateOptionsMenu to be called and the leave-session item to appear.
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_chat, container, false)
        permissionMessage = view.findViewById<TextView>(R.id.permission_message)
        chatHistory = view.findViewById<RecyclerView>(R.id.chatHistory)
        chatInput = view.findViewById<EditText>(R.id.chatInput)
        technicianName = view.findViewById<TextView>(R.id.technicianName)
        technicianView = view.findViewById<View>(R.id.technicianView)
        trialStatusIndicator = view.findViewById<View>(R.id.trialStatusIndicator)
        allowPermissionButton = view.findViewById<Button>(R.id.allowPermissionButton)
        cancelPermissionButton = view.findViewById<AppCompatButton>(R.id.cancelPermissionButton)
        permissionContainer = view.findViewById<View>(R.id.permissionContainer)
        reportAbuseCard = view.findViewById<View>(R.id.reportAbuseCard)
        reportAbuseButton = view.findViewById<Button>(R.id.reportAbuseButton)
        return view
    }

    /**
     * Only the leave-session item is handled here, through sessionEndAction; other items go to the
     * default handling.
     */
    public override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId != R.id.leave_session) {
            super.onOptionsItemSelected(menuItem)
        } else {
            sessionEndAction()
            true
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        // Stacking from the end keeps a short chat anchored to the bottom of the list, next to the
        // input.
        linearLayoutManager.stackFromEnd = true
        chatMessageAdapter = ChatAdapter(context)
        chatHistory.layoutManager = linearLayoutManager
        chatHistory.adapter = chatMessageAdapter
        chatInput.imeOptions = EditorInfo.IME_ACTION_SEND
        // Raw text input without the multi-line flag lets Enter and the IME send action reach
        // onChatEditorAction instead of inserting a newline.
        chatInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
        chatInput.setOnEditorActionListener { v, actionId, event -> onChatEditorAction(v, actionId, event) }
    }

    /**
     * Field-injection target: the session component fills viewModel, which onActivityCreated reads
     * right after inject.
     */
    class ChatViewModelBuilder {
        @Inject
        lateinit var viewModel: SessionViewModel
    }

    /**
     * Grants RemoteControl directly once the user opens settings from the guide, without checking
     * whether accessibility is active.
     */
    override fun onOpenAccessibilitySettings() {
        allowPermission(RemoteAccessMode.RemoteControl)
    }
}
