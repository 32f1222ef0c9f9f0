/*
 * Provides the remote control part of a screen-share session and binds the notifier as its
 * activation listener. The node listens on the session's "control" channel and announces the
 * control type on attach. A "request" message asks the activation listener; on approval
 * RemoteControlStarter runs activate, whose outcome is posted to the main thread, and success sets
 * the active flag and sends "activated". While active, "key" and "mouse" messages pass through the
 * tracking filters built around this node to its handle methods, which inject Android key presses
 * and touches. detach clears the session and reports deactivation if control was on.
 */
package com.mivilin.remotesupport.customer.di.providers;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents;
import com.mivilin.remotesupport.customer.analytics.MouseEventFilter;
import com.mivilin.remotesupport.customer.analytics.RemoteControlStarter;
import com.mivilin.remotesupport.customer.analytics.TraitTracker;
import com.mivilin.remotesupport.customer.analytics.VirtualKeyEventFilter;
import com.mivilin.remotesupport.customer.dependencies.ActivationCallback;
import com.mivilin.remotesupport.customer.dependencies.Clock;
import com.mivilin.remotesupport.customer.dependencies.MouseEventHandler;
import com.mivilin.remotesupport.customer.dependencies.RemoteControlNotifier;
import com.mivilin.remotesupport.customer.dependencies.RemoteControlSession;
import com.mivilin.remotesupport.customer.dependencies.ScreenNormalizer;
import com.mivilin.remotesupport.customer.dependencies.VirtualKeyEventHandler;

import java.util.HashMap;
import java.util.Map;

import app.accessibility.spi.AccessibilityApi;
import app.accessibility.spi.EventCallbacks;
import app.device.config.VirtualKeyEvent;
import app.input.mouse.MouseReport;
import app.log.Logger;
import app.media.ScreenShareSession;
import app.session3.Session;
import app.tree.Node;
import rescue.input.InputListener;

/**
 * Remote control: the media-session node that takes the technician's input to the control
 * method, after the customer allowed it.
 */
public class RemoteControlModule {
    /**
     * The notifier is returned as is, so the node reports activation, refusal and deactivation to
     * that same notifier object.
     */
    public RemoteControlSession.ActivationListener provideActivationListener(
            RemoteControlNotifier notifier) {
        return notifier;
    }

    /**
     * Builds a new node on each call; its logger is created under the "RemoteControl" tag.
     */
    public Node<ScreenShareSession> provideMediaSessionNode(AccessibilityApi accessibilityApi,
            RemoteControlSession.ActivationListener activationListener, TraitTracker tracker,
            ScreenNormalizer normalizer, Clock clock, Logger.LoggerFactory loggerFactory,
            Context context) {
        return new RemoteControlNode(accessibilityApi, activationListener, tracker, normalizer,
                clock, loggerFactory.create("RemoteControl"), context);
    }

    /**
     * Takes the technician's control request and input from the session's "control" channel while
     * the media session runs: asks the customer, activates the control method, then hands the
     * technician's keys and mouse to its injector through the tracking filters. Each answer goes
     * back on the same channel: "type NAME" once attached, then "activated" or "failed REASON".
     */
    static final class RemoteControlNode implements Node<ScreenShareSession>, MouseEventHandler,
            VirtualKeyEventHandler {
        /**
         * One name for both the listener registration in attach and every outgoing message in
         * send.
         */
        static final String CHANNEL = "control";
        /** The technician's virtual key codes (those VirtualKeyEventFilter names) as Android keys. */
        private static final Map<Short, Integer> KEY_CODES = new HashMap<>();

        static {
            KEY_CODES.put((short) 1, KeyEvent.KEYCODE_ESCAPE);
            // Codes 2 to 13 map in order onto the consecutive Android function keys: code 2 gives
            // KEYCODE_F1, code 13 gives KEYCODE_F12.
            for (int i = 0; i < 12; i++) {
                KEY_CODES.put((short) (2 + i), KeyEvent.KEYCODE_F1 + i);
            }
            // A code with no entry here, for example 57, is dropped by handle(VirtualKeyEvent).
            KEY_CODES.put((short) 56, KeyEvent.KEYCODE_ENTER);
            KEY_CODES.put((short) 93, KeyEvent.KEYCODE_DPAD_UP);
            KEY_CODES.put((short) 107, KeyEvent.KEYCODE_DPAD_DOWN);
            KEY_CODES.put((short) 106, KeyEvent.KEYCODE_DPAD_LEFT);
            KEY_CODES.put((short) 108, KeyEvent.KEYCODE_DPAD_RIGHT);
        }

        final AccessibilityApi accessibilityApi;
        final RemoteControlSession.ActivationListener activationListener;
        final TraitTracker tracker;
        final ScreenNormalizer normalizer;
        final Clock clock;
        final Logger logger;
        final Context context;
        private final MouseEventHandler mouseEvents;
        private final VirtualKeyEventHandler keyEvents;
        /**
         * activate posts the control method's outcome through this handler, so the starter
         * callbacks run on the main thread.
         */
        private final Handler mainThread = new Handler(Looper.getMainLooper());
        /**
         * Set on attach and cleared on detach; onMessage and send do nothing while it is null.
         */
        private Session session;
        /**
         * Kept across detach, so re-attaching to the same session object adds no second listener.
         */
        private Session listening;
        /**
         * True only from a successful activation until detach; key and mouse messages are ignored
         * while it is false.
         */
        private boolean active;
        /**
         * Time of the current left press, or -1 when no press is held; moves and releases without
         * a press are skipped.
         */
        private long downTime = -1;

        RemoteControlNode(AccessibilityApi accessibilityApi,
                RemoteControlSession.ActivationListener activationListener, TraitTracker tracker,
                ScreenNormalizer normalizer, Clock clock, Logger logger, Context context) {
            this.accessibilityApi = accessibilityApi;
            this.activationListener = activationListener;
            this.tracker = tracker;
            this.normalizer = normalizer;
            this.clock = clock;
            this.logger = logger;
            this.context = context;
            // onMessage sends input through these filters, which were constructed with this node
            // and the tracker, rather than calling the handle methods directly.
            this.mouseEvents = new MouseEventFilter(this, tracker);
            this.keyEvents = new VirtualKeyEventFilter(this, tracker, false);
        }

        @Override
        public void attach(ScreenShareSession mediaSession) {
            session = mediaSession.getSession();
            // Compared by identity: attaching A, detaching and attaching A again registers once;
            // attaching B registers on B.
            if (listening != session) {
                listening = session;
                session.addListener(CHANNEL, this::onMessage);
            }
            // Sent after the listener is in place, on every attach.
            send("type " + accessibilityApi.getServiceInfo().remoteControlType());
        }

        @Override
        public void detach() {
            session = null;
            // onDeactivated fires only when activation had succeeded, so one activation gets at
            // most one deactivation.
            if (active) {
                active = false;
                activationListener.onDeactivated();
            }
        }

        private void onMessage(String text) {
            if (session == null) {
                return;
            }
            // Single spaces separate the fields: "key 56 alt" gives code 56 with alt, and "mouse 1
            // 0.5 0.25" gives type 1 at 0.5, 0.25. A missing or non-numeric field throws from the
            // parse or indexing.
            String[] words = text.split(" ");
            if (words[0].equals("request")) {
                // Handled whether or not control is active; approval runs start, and refusal sends
                // "failed REASON" right away.
                activationListener.onActivationRequested(new ActivationCallback() {
                    @Override
                    public void onActivated() {
                        start();
                    }

                    @Override
                    public void onFailed(String reason) {
                        send("failed " + reason);
                    }
                });
            } else if (words[0].equals("key") && active) {
                keyEvents.handle(new VirtualKeyEvent(Short.parseShort(words[1]),
                        words.length > 2 && words[2].equals("alt")));
            } else if (words[0].equals("mouse") && active) {
                mouseEvents.handle(new MouseReport(Byte.parseByte(words[1]),
                        Float.parseFloat(words[2]), Float.parseFloat(words[3])));
            } else {
                tracker.track(AnalyticsEvents.INSTANCE.unexpectedProtocolMessage(text));
            }
        }

        /** The customer allowed control: the control method activates. */
        private void start() {
            // The active flag is set before "activated" is sent, so input the technician sends
            // after that reply is accepted.
            new RemoteControlStarter(this::activate, accessibilityApi.getServiceInfo(), tracker)
                    .start(new ActivationCallback() {
                        @Override
                        public void onActivated() {
                            active = true;
                            activationListener.onActivated();
                            send("activated");
                        }

                        @Override
                        public void onFailed(String reason) {
                            logger.info("Remote control not activated: " + reason);
                            send("failed " + reason);
                        }
                    });
        }

        /** The control method's own activation; its outcome is handed on on the main thread. */
        private void activate(ActivationCallback callback) {
            // onComplete counts as success; any message from the control method counts as failure
            // and becomes the reason.
            accessibilityApi.getCallback().start(new EventCallbacks.Callback() {
                @Override
                public void onComplete() {
                    mainThread.post(callback::onActivated);
                }

                @Override
                public void onMessage(String message) {
                    mainThread.post(() -> callback.onFailed(message));
                }
            });
        }

        private void send(String text) {
            // Send errors are logged, not thrown, so a failing channel does not break the callback
            // that sent the message.
            try {
                if (session != null) {
                    session.send(CHANNEL, text);
                }
            } catch (Exception e) {
                logger.error("Control message not sent: " + e);
            }
        }

        /** The left button as a touch at the pointed place; other buttons are only tracked. */
        @Override
        public void handle(MouseReport mouseEvent) {
            // Every touch of one report shares this screen point and timestamp.
            Point point = normalizer.toScreen(mouseEvent.x(), mouseEvent.y());
            long now = clock.now();
            switch (mouseEvent.type()) {
                // A move becomes a drag only while the left button is held; hovering injects
                // nothing.
                case 0: // Move
                    if (downTime >= 0) {
                        touch(MotionEvent.ACTION_MOVE, point, now);
                    }
                    break;
                case 1: // LeftDown
                    // Assigned before the touch, because the MotionEvent takes its down time from
                    // this field.
                    downTime = now;
                    touch(MotionEvent.ACTION_DOWN, point, now);
                    break;
                case 2: // LeftUp
                    // A release without a press is ignored; after it, the field is reset to -1.
                    if (downTime >= 0) {
                        touch(MotionEvent.ACTION_UP, point, now);
                        downTime = -1;
                    }
                    break;
                case 3: // LeftClick
                    // Down and up at the same point and instant, both with down time equal to now,
                    // then the press state is cleared.
                    downTime = now;
                    touch(MotionEvent.ACTION_DOWN, point, now);
                    touch(MotionEvent.ACTION_UP, point, now);
                    downTime = -1;
                    break;
                // Other report types inject no touch.
                default:
            }
        }

        private void touch(int action, Point point, long now) {
            // The event carries the current press start as its down time and no meta state.
            accessibilityApi.getEventInjector().onMotion(
                    MotionEvent.obtain(downTime, now, action, point.x, point.y, 0));
        }

        /** A press of the key: down and up. Keys without an Android counterpart are dropped. */
        @Override
        public void handle(VirtualKeyEvent virtualKeyEvent) {
            // For example, code 56 gives KEYCODE_ENTER and code 93 gives KEYCODE_DPAD_UP.
            Integer keyCode = KEY_CODES.get(virtualKeyEvent.keyCode());
            if (keyCode == null) {
                return;
            }
            long now = clock.now();
            // The alt flag applies to both the down and the up event.
            int meta = virtualKeyEvent.alt() ? KeyEvent.META_ALT_ON : 0;
            InputListener injector = accessibilityApi.getEventInjector();
            // Down and up share one timestamp and a repeat count of 0, making an instant press.
            injector.onKey(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, meta));
            injector.onKey(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0, meta));
        }
    }
}
