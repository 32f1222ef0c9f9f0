package app.tree;

/**
 * A part that attaches to a session of type T: it takes its part once the session is up, and
 * leaves when the session ends.
 */
public interface Node<T> {
    default void attach(T session) {
    }

    default void detach() {
    }
}
