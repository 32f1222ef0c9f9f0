package app.session.protocol;

/**
 * Has no fields; SessionMessage.dispatch hands it over for kind 13.
 */
public final class SessionKeepAlive extends h.c.b.c {
}
