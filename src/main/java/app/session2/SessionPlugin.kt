/*
 * Nests the session callbacks interface under SessionPlugin, adding no members.
 */
package app.session2

interface SessionPlugin {
    interface SessionCallbacks : app.session2.SessionCallbacks
}
