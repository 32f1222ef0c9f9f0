package app.session.protocol;

/**
 * Has no fields; SessionMessage.dispatch hands it over for kind 16.
 */
public final class SessionNoop extends h.c.b.c {
}
