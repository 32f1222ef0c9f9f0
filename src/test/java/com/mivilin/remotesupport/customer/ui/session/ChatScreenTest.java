package com.mivilin.remotesupport.customer.ui.session;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivilin.remotesupport.customer.MainActivity;
import com.mivilin.rescueassist.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.TypefaceLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat screen of a session joined at the stand-in server: the chat (the consent card is in
 * RemoteViewTest and RemoteControlTest, with the requests typed at the server).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    private static final String PIN = "123456789";

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private MainActivity activity;

    @Before
    public void join() throws Exception {
        server = new StandInServer(Collections.singleton(PIN));
        System.setProperty("target.site", "http://127.0.0.1:" + server.start(0) + "/");
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        await(() -> activity.findViewById(R.id.pinCode) != null);
        ((EditText) activity.findViewById(R.id.pinCode)).setText(PIN);
        activity.findViewById(R.id.joinButton).performClick();
        await(() -> activity.findViewById(R.id.chatHistory) != null && server.received.stream().anyMatch(l -> l.startsWith("session open")));
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("target.site");
        server.stop();
    }

    @Test
    public void chatRoundTrip() throws Exception {
        server.typed("Hello, this is Alex.");
        await(() -> shownLines().contains("Hello, this is Alex."));
        TextView line = ((RecyclerView) activity.findViewById(R.id.chatHistory)).getChildAt(0).findViewById(R.id.message);
        assertSame(TypefaceLoader.loadLatoTypeface(app), line.getTypeface());

        EditText input = activity.findViewById(R.id.chatInput);
        input.setText("Hi Alex");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> server.received.contains("app chat: Hi Alex") && shownLines().contains("Hi Alex"));
        assertEquals("", input.getText().toString());

        server.typed("/h");
        await(() -> server.received.stream().anyMatch(l -> l.startsWith("app chat: Command Output:\n\nCommands:")));
        idle();
        assertEquals(List.of("Hello, this is Alex.", "Hi Alex"), shownLines());
    }

    private List<String> shownLines() {
        RecyclerView list = activity.findViewById(R.id.chatHistory);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            lines.add(((TextView) list.getChildAt(i).findViewById(R.id.message)).getText().toString());
        }
        return lines;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
