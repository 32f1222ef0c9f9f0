/*
 * Drives MainActivity through a support session against the server that the Session rule starts.
 * Tests cover joining by PIN, refusals shown as dialogs, a dropped and restored connection, ending
 * through the end dialog, the keeper service, and the report card. Tests change the server's
 * behaviour by replacing handlers in server.paths or fields of server.session, and read what it
 * saw in server.received. Waits go through Session.await, which idles the main looper between
 * polls.
 */
package com.mivilin.remotesupport.customer;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.mivilin.remotesupport.customer.di.providers.PlatformHost;
import com.mivilin.remotesupport.customer.injection.SupportSession;
import com.mivilin.remotesupport.customer.ui.join.JoinFragment;
import com.mivilin.remotesupport.customer.ui.session.ChatFragment;
import com.mivilin.remotesupport.customer.ui.session.ChatMessage;
import com.mivilin.remotesupport.customer.ui.session.SessionViewModel;
import com.mivilin.rescueassist.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import server.StandInServer;

import static com.mivilin.remotesupport.customer.Session.PIN;
import static com.mivilin.remotesupport.customer.Session.await;
import static com.mivilin.remotesupport.customer.Session.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Joining, keeping and ending a support session, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SupportSessionTest {
    /**
     * The path the server answers to open a session for a PIN. Tests swap its handler to delay or
     * fail the join.
     */
    private static final String DESCRIPTION = "Applet/api/Sessions/v1/InitPrivateSession";

    @Rule
    public final Session session = new Session();
    private final Application app = RuntimeEnvironment.getApplication();
    private final StandInServer server = session.server;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        activity = session.launch();
    }

    @Test
    public void pinJoinsAndOpensTheChatScreen() throws Exception {
        EditText pin = activity.findViewById(R.id.pinCode);
        // Typing eight digits one at a time leaves the join button disabled.
        for (char digit : "12345678".toCharArray()) pin.append(String.valueOf(digit));
        assertFalse(activity.findViewById(R.id.joinButton).isEnabled());
        // The field is cleared first so that setText leaves the PIN alone in it. The nine digits
        // are then shown grouped as 123-456-789 and enable the button.
        pin.setText("");
        pin.setText(PIN);
        assertEquals("123-456-789", pin.getText().toString());
        assertTrue(activity.findViewById(R.id.joinButton).isEnabled());

        // The server answers after a moment, so that the progress shows before the chat screen.
        StandInServer.Handler describe = server.paths.get(DESCRIPTION);
        // Wraps the original handler rather than replacing it, so the session still opens, only
        // 300 ms later.
        server.paths.put(DESCRIPTION, request -> describe.handle(request).setHeadersDelay(300, TimeUnit.MILLISECONDS));
        activity.findViewById(R.id.joinButton).performClick();
        // A single idle runs the click's posted work but not the delayed response, so the progress
        // layout can be caught while it is visible.
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressLayout).getVisibility());
        await(() -> activity.findViewById(R.id.chatHistory) != null);
        // The server logs the accepted PIN first and the opened session later, so the second line
        // is awaited rather than asserted.
        assertTrue(server.received.contains("PIN 123456789 opens a session"));
        await(() -> server.received.contains("session open for PIN " + PIN));
    }

    @Test
    public void refusedJoinShowsItsDialogAndClearsThePin() throws Exception {
        // A PIN the server does not know leads to the connection-error dialog.
        assertRefusal("987654321", JoinFragment.DialogFactory.ConnectionErrorDialog.class);
        // The app's version (2.3.0) is below the oldest the server supports.
        server.session.minVersion = "2.3.1";
        // With minVersion above the app's version, the same valid PIN gets the update dialog
        // instead.
        assertRefusal(PIN, JoinFragment.DialogFactory.UpdateAppDialog.class);
        assertTrue(server.received.contains("applet version 2.3.0 refused: below 2.3.1"));
        // Resetting minVersion means the next refusals come only from the replaced handler.
        server.session.minVersion = null;
        // An error without a body (of unknown length) is a connection error too.
        server.paths.put(DESCRIPTION, request -> new MockResponse().setResponseCode(500).setChunkedBody("", 1));
        assertRefusal(PIN, JoinFragment.DialogFactory.ConnectionErrorDialog.class);
        // So is an error page that is not JSON.
        server.paths.put(DESCRIPTION, request -> new MockResponse().setResponseCode(502).setBody("<html>Bad Gateway</html>"));
        assertRefusal(PIN, JoinFragment.DialogFactory.ConnectionErrorDialog.class);
    }

    @Test
    public void pinInTheArgumentsJoinsByItself() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putString("supportkey", PIN);
        // Navigating to the join fragment with a supportkey argument joins without any click.
        navHost().getNavController().navigate(R.id.joinFragment, arguments);
        await(() -> activity.findViewById(R.id.chatHistory) != null);
        assertTrue(server.received.contains("PIN 123456789 opens a session"));
    }

    @Test
    public void droppedConnectionIsLostThenReconnectsAndCarriesTheChat() throws Exception {
        session.join();
        ChatFragment.ChatViewModelBuilder builder = new ChatFragment.ChatViewModelBuilder();
        ((PlatformHost) app).sessionComponent().inject(builder);
        SessionViewModel viewModel = builder.viewModel;
        List<SupportSession.State> states = new ArrayList<>();
        // observeForever delivers the current value at once, so states[0] is the state before the
        // drop. The drop must then add ConnectionLost and Connected, making three.
        viewModel.getSessionStateLiveData().observeForever(states::add);

        server.session.drop();
        await(() -> states.size() == 3 && states.get(2) == SupportSession.State.Connected.INSTANCE);
        assertEquals(SupportSession.State.ConnectionLost.INSTANCE, states.get(1));
        // A line typed after reconnecting must reach the view model's chat list, showing that the
        // chat carries over.
        server.typed("still here");
        await(() -> viewModel.getChatMessagesLiveData().getValue() != null && viewModel.getChatMessagesLiveData()
                .getValue().stream().map(ChatMessage::getMessage).anyMatch("still here"::equals));
    }

    @Test
    public void endDialogEndsTheSessionOnBothSidesAndBackThenFinishes() throws Exception {
        session.join();
        // Back during a session opens the end dialog. Its negative button keeps the session, so
        // the server logs no close and the activity stays open.
        activity.onBackPressed();
        endDialogButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> endDialog() == null);
        assertFalse(server.received.contains("session closed"));
        assertFalse(activity.isFinishing());

        // Ending through the menu closes the session on the server. Only after that does back
        // finish the activity.
        end();
        await(() -> server.received.contains("session closed"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sessionKeeperServiceRunsForTheSession() throws Exception {
        session.join();
        // Joining starts SessionKeeperService.
        assertEquals(SessionKeeperService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        while (shadowOf(app).getNextStoppedService() != null) ;
        end();
        assertEquals(SessionKeeperService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void reportCardOpensTheReportPageForThePin() throws Exception {
        // An activity handling https VIEW intents is registered so that the report button's intent
        // resolves and is recorded as started.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        session.join();
        end();
        activity.findViewById(R.id.reportAbuseButton).performClick();
        // The report page's URL ends with the session's PIN as pinCode.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("pinCode=" + PIN));
    }

    @Test
    public void technicianNameShowsInTheChatBar() throws Exception {
        server.session.technician = "Alex Doe";
        session.join();
        // The technician name set on the server before the join must show in the chat bar.
        await(() -> "Alex Doe".contentEquals(((TextView) activity.findViewById(R.id.technicianName)).getText()));
    }

    /**
     * Types the PIN, clicks join and waits for a dialog of the given class, found by its class
     * name as the tag. The PIN field must then be empty. Dismissing the dialog and waiting for it
     * to go leaves the join screen ready for the next call.
     */
    private void assertRefusal(String pin, Class<? extends DialogFragment> dialogType) throws Exception {
        ((EditText) activity.findViewById(R.id.pinCode)).setText(pin);
        activity.findViewById(R.id.joinButton).performClick();
        FragmentManager fragments = navHost().getChildFragmentManager();
        await(() -> fragments.findFragmentByTag(dialogType.getName()) != null);
        assertEquals("", ((EditText) activity.findViewById(R.id.pinCode)).getText().toString());
        ((DialogFragment) fragments.findFragmentByTag(dialogType.getName())).dismiss();
        await(() -> fragments.findFragmentByTag(dialogType.getName()) == null);
    }

    /** Ends the session through the leave menu and the end dialog's End. */
    private void end() throws Exception {
        // Feature id 0 is the options panel, and the menu item carries the leave_session id.
        activity.onMenuItemSelected(0, new RoboMenuItem(R.id.leave_session));
        endDialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The report abuse card becoming visible marks the session as ended on the app's side.
        await(() -> activity.findViewById(R.id.reportAbuseCard).getVisibility() == View.VISIBLE);
    }

    private View endDialogButton(int which) throws Exception {
        // Both the fragment and its dialog must exist before a button can be read from it.
        await(() -> endDialog() != null && endDialog().getDialog() != null);
        return ((AlertDialog) endDialog().getDialog()).getButton(which);
    }

    private DialogFragment endDialog() {
        // The end dialog is a child of the chat fragment, which is the nav host's primary
        // navigation fragment, and is found under the tag javaClass.
        Fragment chat = navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        return (DialogFragment) chat.getChildFragmentManager().findFragmentByTag("javaClass");
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }
}
