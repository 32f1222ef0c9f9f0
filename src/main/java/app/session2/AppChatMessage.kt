package app.session2

/**
 * One chat line of the session: its text and whether the technician or the customer wrote it.
 */
class AppChatMessage(val message: String, val role: Role) {
    enum class Role { TECHNICIAN, CUSTOMER }
}
