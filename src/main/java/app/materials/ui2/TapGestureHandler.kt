package app.materials.ui2

import androidx.compose.ui.geometry.Offset

// Long-press handler: while the schedule is unlocked on an editable new entry,
// lock it and insert at this position
class TapGestureHandler(
    private val dialog: MaterialAmountsViewModel?,
    private val isNewEntry: Boolean,
    private val isReadOnly: Boolean,
    private val position: Int
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val state = dialog?.scheduleLocked
        // A null view model yields a null state, which never equals false, so nothing happens.
        if (state?.value == false && isNewEntry) {
            // Read-only entries never lock or insert, even when unlocked.
            if (!isReadOnly) {
                dialog?.lockSchedule()
                dialog?.insert(position)
            }
        }
    }
}
