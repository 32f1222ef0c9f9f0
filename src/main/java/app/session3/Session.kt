package app.session3

/**
 * A running support session, to which session nodes attach.
 */
interface Session
