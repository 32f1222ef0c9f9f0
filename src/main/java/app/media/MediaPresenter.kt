package app.media

/**
 * Shows the user that remote view started or ended, and asks the user before it starts.
 */
interface MediaPresenter {
    fun show()

    fun hide()

    fun bind(callback: PresenterListener)

    interface PresenterListener {
        fun onAccepted()

        fun onDenied()
    }
}
