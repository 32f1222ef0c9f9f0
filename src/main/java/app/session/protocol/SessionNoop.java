/*
 * Fieldless table type that dispatch hands to visitSessionNoop for kind 16.
 */
package app.session.protocol;

import com.google.flatbuffers.Table;

public final class SessionNoop extends Table {
}
