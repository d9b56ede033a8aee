package app.materials.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.alritor.crewtracksandroid.ui.materials.MaterialsFragment

/**
 * Supplies the detail content for one schedule row, passing name, count and unit state through to
 * the job items section.
 */
class MaterialDetailContent(
    private val nameState: MutableState<String?>,
    private val countState: MutableState<Int>,
    private val unitState: MutableState<String?>,
    private val fragment: MaterialsFragment,
) : Function4<app.ui.compose2.BooleanHolder, MaterialsScheduleDataRow, Composer, Int, Unit> {
    override fun invoke(holder: app.ui.compose2.BooleanHolder, row: MaterialsScheduleDataRow, c: Composer, rev: Int) {
        app.ui2.JobItemsPanel.JobItemsSection(
            row,
            nameState.value,
            countState.value,
            unitState.value,
            app.materials.ui.ActionDispatcher(fragment, 3),
            MaterialsMenuAction(fragment, 3),
            c,
            72,
        )
    }
}
