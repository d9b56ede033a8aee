package app.schedule2

/** The time assignment dialog's sliders: both report the picked seconds to the dialog (selector 0 and 1). */
class TimeDialogCallback(private val callbacks: DialogCallbacks, private val kind: Int) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        when (kind) {
            0 -> callbacks.onSecondsChanged(seconds)
            else -> callbacks.onSecondsChanged(seconds)
        }
    }
}
