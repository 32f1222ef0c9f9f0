package app.tree

/**
 * A part that attaches to a session of type T.
 */
interface Node<T>
