package app.schedule2

/**
 * Stores a seconds value and a setter kind so the write can run later as a plain no-argument
 * callback.
 */
internal class DialogLayoutAction(
    val seconds: Int,
    val secondsState: androidx.compose.runtime.MutableIntState,
    val kind: Int, // 0 and 1 = DialogLayout state, others = OldDialogLayout state
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 and 1 write through setSecondsAllocated; 2 and every other value write through
        // setSecondsOld.
        // Every kind stores the seconds into the dialog's state.
        secondsState.intValue = seconds
    }
}
