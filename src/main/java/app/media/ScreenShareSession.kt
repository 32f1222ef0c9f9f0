package app.media

import app.session3.Session

/**
 * A screen-sharing session, to which media nodes attach.
 */
interface ScreenShareSession {
    /** The support session this media session runs in; its nodes talk to the technician over it. */
    val session: Session
}
