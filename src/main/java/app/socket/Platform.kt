package app.socket

/**
 * The connection context a support session is built with (ChatModule.providePlatform).
 */
interface Platform
