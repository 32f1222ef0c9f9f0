package app.store.index;

/**
 * Session log entry table, sent as message kind 14.
 */
public final class IndexEntry extends h.c.b.c {
}
