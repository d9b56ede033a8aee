package app.timeclock

// Dismiss callback for the clock punch dialog; every action index dismisses it.
internal class DialogDismissAction(
    private val dialog: ClockPunchActionDialog?,
    private val which: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Every branch dismisses; a null dialog makes this a no-op.
        when (which) {
            0 -> { dialog?.dismiss() }
            1 -> { dialog?.dismiss() }
            2 -> { dialog?.dismiss() }
            else -> { dialog?.dismiss() }
        }
    }
}
