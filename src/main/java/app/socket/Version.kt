package app.socket

/**
 * The app's semantic version as the session description request sends it (the request's Gson
 * names the fields Major, Minor, Patch and Build): numbers, which a server compares with the
 * oldest version it supports.
 */
data class Version(
    val major: Int = 2,
    val minor: Int = 3,
    val patch: Int = 0,
    val build: Int = 261
)
