/*
 * Composable function object that renders the job list for an equipment item: kind 0 draws JobList
 * and any other kind draws JobItemList, both with the same data, draft and read-only flags, and
 * callbacks.
 */
package app.equipment.compose

import androidx.compose.runtime.Composer
import app.ui2.JobList
import app.ui2.JobItemList
import app.materials.ui.ActionDispatcher
import compose.compose

class JobAssignAction(
    val data: EquipmentItem,
    val jobItems: List<Any>,
    val isDraft: Boolean,
    val isReadOnly: Boolean,
    val assign: ActionDispatcher,
    val addJob: EquipmentFragmentAction,
    val flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> composer.compose { JobList(data, jobItems, isDraft, isReadOnly, assign, addJob) }
            else -> composer.compose { JobItemList(data, jobItems, isDraft, isReadOnly, assign, addJob) }
        }
    }
}
