/*
 * Checks remote view from the technician's request to the end of capture, under native graphics
 * with the Compositor shadow drawing frames. Tests join a session, then askView allows the consent
 * card and returns Android's capture prompt, and allowView feeds that prompt a chosen result.
 * projection builds the result that carries a binder as the projection. Outcomes are read from the
 * chat lines, from the virtual display captureDisplay looks for by name, and from logs and tracked
 * events; track installs event recording before each test.
 */
package com.mivilin.remotesupport.customer.screen;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mivilin.remotesupport.customer.MainActivity;
import com.mivilin.remotesupport.customer.SegmentEvents;
import com.mivilin.remotesupport.customer.Session;
import com.mivilin.rescueassist.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import host.Compositor;
import server.StandInServer;

import static com.mivilin.remotesupport.customer.Session.await;
import static com.mivilin.remotesupport.customer.Session.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Remote view asked for by the technician at the stand-in server and answered on the chat screen:
 * the consent card, then Android's capture prompt, which the test answers as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Compositor.class)
public class RemoteViewTest {
    @Rule
    public final Session session = new Session();
    private final Application app = RuntimeEnvironment.getApplication();
    private final StandInServer server = session.server;
    private MainActivity activity;

    @Before
    public void track() throws Exception {
        SegmentEvents.install(app);
    }

    @Test
    public void allowedViewStreamsTheScreenUntilTheTechnicianEndsIt() throws Exception {
        join();
        ShadowActivity.IntentForResult prompt = allowView(Activity.RESULT_OK, projection());
        assertEquals(app.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent().getComponent(),
                prompt.intent.getComponent());
        // Only the low 16 bits are compared, so the request code must be 1 whatever is packed
        // above them.
        assertEquals(1, prompt.requestCode & 0xffff);
        await(() -> session.shownLines().contains(app.getString(R.string.system_msg_remote_view_started)));
        Point screen = new Point();
        app.getSystemService(WindowManager.class).getDefaultDisplay().getRealSize(screen);
        Point captured = new Point();
        captureDisplay().getRealSize(captured);
        // The capture display must have the same real size as the screen.
        assertEquals(screen, captured);
        Compositor.compose(activity.getWindow().getDecorView());
        // Composing draws a frame, and the wait gives capture time to send it, so the disconnect
        // log below counts at least one frame.
        Thread.sleep(300);

        server.typed("EndRemoteView");
        await(() -> session.shownLines().contains(app.getString(R.string.system_msg_remote_view_ended)));
        assertNull(captureDisplay());
        String disconnected = ShadowLog.getLogsForTag("MediaSession").stream().map(log -> log.msg)
                .filter(msg -> msg.contains("disconnected")).findFirst().orElse("not disconnected");
        // The pattern needs a frame count of 1 or more and the screen size, as in "… after 12
        // frames of 1080x1920".
        assertTrue(disconnected, disconnected.matches(".* after [1-9]\\d* frames of " + screen.x + "x" + screen.y));
        // The media session's attach to the support session and its detach are logged.
        assertEquals(List.of("attached to", "detached from"), ShadowLog.getLogsForTag("MediaMessages").stream()
                .map(log -> log.msg.replaceAll("Media session (.*) support session .*", "$1")).collect(Collectors.toList()));
        // Each media-session event is logged, and these are tracked too.
        for (String event : new String[] {"OnConnected", "OnLocalVideoSendingStarted", "OnLocalVideoSendingStopped", "OnDisconnected"}) {
            assertTrue(ShadowLog.getLogsForTag("NGRS").stream().anyMatch(log -> log.msg.equals("MediaSessionListener::" + event)));
            SegmentEvents.await("[Mobile] [MediaLib] " + event);
        }

        // Android 14's consent serves one projection: the next view asks for it again.
        allowView(Activity.RESULT_OK, projection());
        // The second allowed view adds a second started line.
        await(() -> Collections.frequency(session.shownLines(), app.getString(R.string.system_msg_remote_view_started)) == 2);
    }

    @Test
    public void lgDeviceWithoutTheAddonCapturesThroughAndroidsPrompt() throws Exception {
        // A platform key for which an add-on is listed, while the add-on itself is not installed.
        Session.platformKey(Session.LG_PLATFORM);
        join();
        allowView(Activity.RESULT_OK, projection());
        // The add-on is still reported as the control type, yet capture goes through Android's
        // prompt and starts.
        await(() -> server.received.contains("app control: type com.mivilin.lg.rescuesecurity.signed"));
        await(() -> session.shownLines().contains(app.getString(R.string.system_msg_remote_view_started)));
        assertNotNull(captureDisplay());
    }

    @Test
    public void refusingOnTheCardOrAtThePromptCapturesNothing() throws Exception {
        join();
        server.typed("StartRemoteView");
        await(() -> activity.findViewById(R.id.permissionContainer).isShown());
        activity.findViewById(R.id.cancelPermissionButton).performClick();
        String denied = app.getString(R.string.system_msg_remote_view_denied);
        await(() -> session.shownLines().contains(denied));
        // Refusing on the card starts no prompt at all.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A cancelled prompt shows the same denied line again, making two.
        allowView(Activity.RESULT_CANCELED, null);
        await(() -> Collections.frequency(session.shownLines(), denied) == 2);
        assertNull(captureDisplay());

        // A result that holds no projection: the capture cannot start, so view does not either.
        allowView(Activity.RESULT_OK, new Intent());
        Thread.sleep(100);
        idle();
        assertFalse(session.shownLines().contains(app.getString(R.string.system_msg_remote_view_started)));
    }

    @Test
    public void viewEndedWhileAndroidAsksCapturesNothing() throws Exception {
        join();
        ShadowActivity.IntentForResult prompt = askView();
        server.typed("EndRemoteView");
        // Gives the end request time to arrive while the prompt is still open.
        Thread.sleep(500);
        idle();

        // A late grant after the view has ended must start neither capture nor the started line.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, projection());
        Thread.sleep(100);
        idle();
        assertNull(captureDisplay());
        assertFalse(session.shownLines().contains(app.getString(R.string.system_msg_remote_view_started)));
    }

    @Test
    public void leavingTheSessionEndsView() throws Exception {
        join();
        allowView(Activity.RESULT_OK, projection());
        await(() -> session.shownLines().contains(app.getString(R.string.system_msg_remote_view_started)));

        // Leaving opens a confirmation dialog, and only its positive button ends the session and
        // the view.
        activity.onMenuItemSelected(0, new RoboMenuItem(R.id.leave_session));
        await(() -> endDialog() != null && endDialog().getDialog() != null);
        ((AlertDialog) endDialog().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> session.shownLines().contains(app.getString(R.string.system_msg_remote_view_ended)));
        assertNull(captureDisplay());
    }

    private void join() throws Exception {
        activity = session.launch();
        session.join();
    }

    /**
     * The technician asks to view the screen; the customer allows it on the consent card and
     * answers Android's capture prompt. Returns the prompt.
     */
    private ShadowActivity.IntentForResult allowView(int resultCode, Intent result) throws Exception {
        ShadowActivity.IntentForResult prompt = askView();
        shadowOf(activity).receiveResult(prompt.intent, resultCode, result);
        idle();
        return prompt;
    }

    /** The technician asks to view the screen and the customer allows it on the consent card: Android's prompt. */
    private ShadowActivity.IntentForResult askView() throws Exception {
        server.typed("StartRemoteView");
        await(() -> activity.findViewById(R.id.permissionContainer).isShown());
        assertEquals(app.getString(R.string.remoteview_permission_request_message),
                ((TextView) activity.findViewById(R.id.permission_message)).getText().toString());
        activity.findViewById(R.id.allowPermissionButton).performClick();
        idle();
        assertFalse(activity.findViewById(R.id.permissionContainer).isShown());
        // The prompt is null if allowing started no activity for result.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The result Android's capture prompt gives when the customer starts the capture: a projection. */
    private static Intent projection() {
        return new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new Binder());
    }

    private Display captureDisplay() {
        for (Display display : app.getSystemService(DisplayManager.class).getDisplays()) {
            // The capture display is recognised only by this name; null means no capture is
            // running.
            if (display.getName().equals("WebRTC_ScreenCapture")) return display;
        }
        return null;
    }

    private DialogFragment endDialog() {
        Fragment chat = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The end dialog is found under the tag "javaClass" on the chat fragment's child manager,
        // and is null until shown.
        return (DialogFragment) chat.getChildFragmentManager().findFragmentByTag("javaClass");
    }
}
