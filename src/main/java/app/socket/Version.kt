package app.socket

/**
 * The app's semantic version as the session description request sends it.
 */
class Version
