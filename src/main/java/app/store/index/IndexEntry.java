package app.store.index;

import com.google.flatbuffers.Table;

/**
 * Session log entry table, sent as message kind 14.
 */
public final class IndexEntry extends Table {
}
