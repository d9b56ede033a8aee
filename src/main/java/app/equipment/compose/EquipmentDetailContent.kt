package app.equipment.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.compose2.ListDetailScope
import app.ui2.JobList
import com.alritor.crewtracksandroid.ui.equipment.EquipmentFragment

/**
 * Draws the job list for the selected item from the add, remove and validate states read at call
 * time.
 */
class EquipmentDetailContent(
    private val addState: MutableState<Boolean>,
    private val removeState: MutableState<Boolean>,
    private val validateState: MutableState<Boolean>,
    private val fragment: EquipmentFragment
) : Function4<ListDetailScope, SelectedItem, Composer, Int, Unit> {
    override fun invoke(
        scope: ListDetailScope,
        selectedItem: SelectedItem,
        composer: Composer,
        changed: Int
    ) {
        // The item callback passes the index to the fragment; the press callback ignores its
        // argument.
        JobList.validateSchedule(
            selectedItem,
            addState.value,
            removeState.value,
            validateState.value,
            { index -> fragment.selectItem(index) },
            { fragment.onPress() },
            composer, 0x48
        )
    }
}
