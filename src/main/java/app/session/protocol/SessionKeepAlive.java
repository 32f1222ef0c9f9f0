/*
 * Fieldless table type that dispatch hands to visitSessionKeepAlive for kind 13.
 */
package app.session.protocol;

import com.google.flatbuffers.Table;

public final class SessionKeepAlive extends Table {
}
