/*
 * Renders the detail pane for one selected equipment item through a job list. Each call reads the
 * selected item, the fragment model's phase rows and the add and remove flags, and passes along
 * two action objects bound to the fragment.
 */
package app.equipment.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.compose2.ListDetailScope
import app.materials.ui.ActionDispatcher
import app.ui2.JobList
import compose.compose
import com.alritor.crewtracksandroid.ui.equipment.EquipmentFragment

class EquipmentDetailContent(
    private val addState: MutableState<Boolean>,
    private val removeState: MutableState<Boolean>,
    private val validateState: MutableState<Boolean>,
    private val fragment: EquipmentFragment
) : Function4<ListDetailScope, EquipmentItem, Composer, Int, Unit> {
    override fun invoke(
        scope: ListDetailScope,
        selectedItem: EquipmentItem,
        composer: Composer,
        changed: Int
    ) {
        // A job item row opens the hours dialog of this equipment (ActionDispatcher kind 1); the
        // footer opens the job item picker.
        composer.compose {
            JobList(
                selectedItem,
                fragment.model.phaseRowsLiveData.value ?: emptyList(),
                removeState.value,
                addState.value,
                ActionDispatcher(fragment, 1),
                EquipmentFragmentAction(fragment, 3),
            )
        }
    }
}
