package com.mivilin.remotesupport.customer.di.providers;

import android.content.Context;
import android.media.projection.MediaProjectionManager;
import android.view.WindowManager;

import com.mivilin.remotesupport.customer.dependencies.MediaMessageEventLogger;
import com.mivilin.remotesupport.customer.injection.RemoteViewNotifier;
import com.mivilin.remotesupport.customer.screen.CaptureSizeDeterminer;
import com.mivilin.remotesupport.customer.screen.RemoteViewSession;
import com.mivilin.remotesupport.customer.screen.ScreenCaptureProvider;
import com.mivilin.remotesupport.customer.screen.ScreenCapturer;
import com.mivilin.remotesupport.customer.screen.ScreenFrameCapturer;
import com.mivilin.remotesupport.customer.screen.VirtualDisplayCapturer;

import java.io.IOException;
import java.util.Set;

import app.accessibility.spi.AccessibilityApi;
import app.accessibility.spi.RemoteControlServiceInfo;
import app.helper.AddonMissingCheck;
import app.media.MediaChannel;
import app.media.MediaPresenter;
import app.media.ScreenShareSession;
import app.remote.addon.capture.VirtualDisplay.Registry;
import app.session3.Session;
import app.tree.Node;

/**
 * Screen sharing: how the screen is captured and the session node that streams it.
 */
public class CaptureModule {
    /**
     * The screen-share node of a session: the media channel, the presenter asking the customer,
     * and the nodes attached to each media session.
     */
    public Node<Session> provideRemoteViewWithPlugins(Set<Node<ScreenShareSession>> plugins,
            MediaChannel channel, MediaPresenter presenter) {
        return new RemoteViewNode(plugins, channel, presenter);
    }

    public MediaChannel provideRemoteView(RemoteViewSession session) {
        return session;
    }

    public MediaProjectionManager provideMediaProjectionManager(Context context) {
        return (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * Captures through the control method's virtual display; null when it offers none.
     */
    public ScreenCapturer provideScreenCapturer(Registry registry,
            VirtualDisplayCapturer virtualDisplayCapturer, CaptureSizeDeterminer sizeDeterminer,
            Context context) {
        if (registry == null) {
            return null;
        }
        return new ScreenFrameCapturer(context, virtualDisplayCapturer, sizeDeterminer);
    }

    public Node<ScreenShareSession> providePlugin(MediaMessageEventLogger logger) {
        return logger;
    }

    public ScreenCapturer provideDeviceScreenCapturer(ScreenCaptureProvider provider) {
        return provider;
    }

    public MediaPresenter provideRemoteViewListener(RemoteViewNotifier notifier) {
        return notifier;
    }

    /**
     * The control method's virtual-display registry; none while the add-on is not installed, so
     * that the screen is then captured through Android's prompt.
     */
    public Registry provideVirtualDisplayRegistry(AccessibilityApi accessibilityApi) {
        RemoteControlServiceInfo service = accessibilityApi.getServiceInfo();
        return service instanceof AddonMissingCheck && !service.isEnabled() ? null : accessibilityApi.getAccessibilityBridge();
    }

    /**
     * The virtual-display capturer when there is one, else the MediaProjection capturer.
     */
    public ScreenCapturer provideScreenCapturerOrDefault(ScreenCapturer first, ScreenCapturer second) {
        return first != null ? first : second;
    }

    public CaptureSizeDeterminer provideCaptureSizeDeterminer(WindowManager windowManager) {
        return new CaptureSizeDeterminer(windowManager);
    }

    /**
     * Carries remote view over the session's "media" channel: the technician starts it
     * (SessionStart) and ends it (SessionEnd), and the media session's messages go both ways as
     * texts. A start asks the customer; once allowed and capturing, the media session connects and
     * sends, and the media-session nodes attach until remote view or the session ends.
     */
    static final class RemoteViewNode implements Node<Session> {
        static final String CHANNEL = "media";

        final Set<Node<ScreenShareSession>> plugins;
        final MediaChannel channel;
        final MediaPresenter presenter;
        private Session session;
        private final ScreenShareSession mediaSession = new ScreenShareSession() {
            @Override
            public Session getSession() {
                return session;
            }
        };

        RemoteViewNode(Set<Node<ScreenShareSession>> plugins, MediaChannel channel,
                MediaPresenter presenter) {
            this.plugins = plugins;
            this.channel = channel;
            this.presenter = presenter;
        }

        @Override
        public void attach(Session session) {
            this.session = session;
            channel.setListener(new MediaChannel.MediaListener() {
                @Override
                public void onStart() {
                    presenter.show();
                }

                @Override
                public void onEnd() {
                    presenter.hide();
                }

                @Override
                public void sendMediaMessage(String message) {
                    try {
                        session.send(CHANNEL, message);
                    } catch (IOException e) {
                        // Dropped while the connection is down, as chat lines are.
                    }
                }
            });
            session.addListener(CHANNEL, channel::onMediaMessage);
            session.addStartListener(CHANNEL, new Session.StartListener() {
                @Override
                public void onStart() {
                    presenter.bind(consent);
                }

                @Override
                public void onEnd() {
                    detach();
                }
            });
        }

        @Override
        public void detach() {
            for (Node<ScreenShareSession> plugin : plugins) {
                plugin.detach();
            }
            channel.reset();
            channel.stop();
        }

        private final MediaPresenter.PresenterListener consent =
                new MediaPresenter.PresenterListener() {
                    @Override
                    public void onAccepted() {
                        channel.execute(capture);
                    }

                    @Override
                    public void onDenied() {
                    }
                };

        private final MediaChannel.ResultCallback capture = new MediaChannel.ResultCallback() {
            @Override
            public void onSuccess() {
                channel.start();
                for (Node<ScreenShareSession> plugin : plugins) {
                    plugin.attach(mediaSession);
                }
            }

            @Override
            public void onFailure() {
            }
        };
    }
}
