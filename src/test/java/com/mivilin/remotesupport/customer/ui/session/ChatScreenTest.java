/*
 * Joins a session before each test and runs a chat round trip: a line typed at the StandInServer
 * appears in the chat list in the app's typeface, a message sent with the keyboard's send action
 * reaches the server, shows locally and clears the input, and a "/h" command is answered to the
 * server only.
 */
package com.mivilin.remotesupport.customer.ui.session;

import android.app.Application;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivilin.remotesupport.customer.MainActivity;
import com.mivilin.remotesupport.customer.Session;
import com.mivilin.rescueassist.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StandInServer;
import unnamed.TypefaceLoader;

import static com.mivilin.remotesupport.customer.Session.await;
import static com.mivilin.remotesupport.customer.Session.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The chat screen of a session joined at the stand-in server: the chat (the consent card is in
 * RemoteViewTest and RemoteControlTest, with the requests typed at the server).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    @Rule
    public final Session session = new Session();
    private final Application app = RuntimeEnvironment.getApplication();
    private final StandInServer server = session.server;
    private MainActivity activity;

    @Before
    public void join() throws Exception {
        activity = session.launch();
        session.join();
    }

    @Test
    public void chatRoundTrip() throws Exception {
        server.typed("Hello, this is Alex.");
        await(() -> session.shownLines().contains("Hello, this is Alex."));
        TextView line = ((RecyclerView) activity.findViewById(R.id.chatHistory)).getChildAt(0).findViewById(R.id.message);
        // assertSame requires the loader to return the very Typeface object the row uses, not just
        // an equal one.
        assertSame(TypefaceLoader.loadLatoTypeface(app), line.getTypeface());

        EditText input = activity.findViewById(R.id.chatInput);
        input.setText("Hi Alex");
        // The send action on the input, not a button, is what sends the message.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> server.received.contains("app chat: Hi Alex") && session.shownLines().contains("Hi Alex"));
        assertEquals("", input.getText().toString());

        // The command's reply is sent to the server as chat output.
        server.typed("/h");
        await(() -> server.received.stream().anyMatch(l -> l.startsWith("app chat: Command Output:\n\nCommands:")));
        idle();
        // The chat list still holds only the two messages, so neither the command nor its reply
        // was shown to the customer.
        assertEquals(List.of("Hello, this is Alex.", "Hi Alex"), session.shownLines());
    }
}
