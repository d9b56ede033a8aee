/*
 * Handles a press on a signoff row. While lockedState is true it toggles the row's multiselect id,
 * and otherwise it opens a PelviRioDialog for the row's signoff.
 */
package app.pelvirio

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment

class LongPressHandler(
    private val fragment: PelviRioListFragment,
    private val itemState: State<PelviRioDataRow>
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        val selected = fragment.model.lockedState.value == true
        if (selected) {
            fragment.model.toggleSelection(itemState.value.multiselectId)
        } else {
            // The row is read from itemState at press time, so the dialog uses the current row.
            PelviRioDialog(fragment.ctActivity, null, itemState.value.pelviRio.id).show(fragment.ctActivity)
        }
    }
}
