package app.materials.ui2

import androidx.compose.ui.geometry.Offset

// Long-press handler: outside multiselect mode, on an editable new entry,
// start multiselect and check this row
class TapGestureHandler(
    private val dialog: MaterialAmountsViewModel?,
    private val isNewEntry: Boolean,
    private val isReadOnly: Boolean,
    private val position: Int
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val state = dialog?.multiselectEnabled
        // A null view model yields a null state, which never equals false, so nothing happens.
        if (state?.value == false && isNewEntry) {
            // Read-only entries never start multiselect.
            if (!isReadOnly) {
                dialog?.multiselectEnabled?.value = true
                dialog?.toggleSelection(position)
            }
        }
    }
}
