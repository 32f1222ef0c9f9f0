package app.media

/**
 * A screen-sharing session, to which media nodes attach.
 */
interface MediaSession2
