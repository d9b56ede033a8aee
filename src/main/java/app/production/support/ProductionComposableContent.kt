/*
 * Wraps the production list composables in a callable object whose kind picks the target: 0
 * renders ProductionListScreen, and any other value renders ProductionListContent. Both get the
 * same model, data, jobs, flags and select/add callbacks. Only the last argument changes meaning
 * between the two.
 */
package app.production.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ProductionComposableContent(
    private val model: ScheduleViewModel,
    private val data: List<JobItemProductionData>,
    private val jobs: List<JobData>,
    private val isCrewView: Boolean,
    private val isEditable: Boolean,
    private val showCompleted: Boolean,
    private val select: ProductionSelectAction,
    private val add: ProductionJobItemAction,
    private val removeOrModifier: Any?,
    private val changedFlags: Int,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // removeOrModifier must be a () -> Unit for kind 0 and a Modifier otherwise. A wrong type
        // or null throws at the cast when this is composed.
        when (kind) {
            0 -> ProductionListScreen(
                model = model,
                data = data,
                jobs = jobs,
                isCrewView = isCrewView,
                isEditable = isEditable,
                showCompleted = showCompleted,
                select = select,
                add = add,
                remove = removeOrModifier as () -> Unit
            )
            else -> ProductionListContent(
                model = model,
                data = data,
                jobs = jobs,
                isCrewView = isCrewView,
                isEditable = isEditable,
                showCompleted = showCompleted,
                select = select,
                add = add,
                modifier = removeOrModifier as Modifier
            )
        }
    }
}
