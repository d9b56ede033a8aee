/*
 * Toggles the row's multiselect id in the fragment's view model only while lockedState is true; a
 * false or null state leaves the selection unchanged.
 */
package app.pelvirio

import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment

class LockedStateCallback(
    private val item: PelviRioDataRow,
    private val fragment: PelviRioListFragment
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        val selected = fragment.model.lockedState.value == true
        if (selected) {
            fragment.model.toggleSelection(item.multiselectId)
        }
    }
}
