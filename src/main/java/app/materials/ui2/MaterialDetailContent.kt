package app.materials.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.materials.ui.ActionDispatcher
import app.ui.compose2.ListDetailScope
import app.ui2.JobItemsSection
import com.alritor.crewtracksandroid.ui.materials.MaterialsFragment
import compose.compose

/**
 * Supplies the detail content for one schedule row: the material and the job items its amounts are
 * entered for (a job item opens the amounts dialog, the footer the job item picker).
 */
class MaterialDetailContent(
    private val jobItemsState: MutableState<List<JobItemData>>,
    private val dynamicJobsState: MutableState<Boolean>,
    private val lockedState: MutableState<Boolean>,
    private val fragment: MaterialsFragment,
) : Function4<ListDetailScope, MaterialsScheduleDataRow, Composer, Int, Unit> {
    override fun invoke(scope: ListDetailScope, row: MaterialsScheduleDataRow, c: Composer, rev: Int) = c.compose {
        JobItemsSection(
            row,
            jobItemsState.value,
            lockedState.value,
            dynamicJobsState.value,
            ActionDispatcher(fragment, 3),
            MaterialsMenuAction(fragment, 3),
        )
    }
}
