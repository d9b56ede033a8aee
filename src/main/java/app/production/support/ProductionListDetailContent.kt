/*
 * Renders the list pane of a list-detail layout by passing the current values of the fragment's
 * state holders to ProductionListScreen. Reading them during composition makes the pane recompose
 * whenever one of them changes.
 */
package app.production.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.compose2.ListDetailScope
import com.alritor.crewtracksandroid.ui.production.ProductionFragment

internal class ProductionListDetailContent(
    private val fragment: ProductionFragment,
    private val layoutState: ProductionSettings,
    private val dataState: MutableState<List<JobItemProductionData>>,
    private val jobsState: MutableState<List<JobData>>,
    private val selectedState: MutableState<Boolean>
) {
    @Composable
    operator fun ListDetailScope.invoke() {
        // Editing is allowed only while the schedule is unlocked. add calls addJobItems on the
        // fragment, and remove calls removeJobItems.
        ProductionListScreen(
            model = fragment.model,
            data = dataState.value,
            jobs = jobsState.value,
            isCrewView = selectedState.value,
            isEditable = !layoutState.scheduleLocked,
            showCompleted = layoutState.dynamicJobs,
            select = ProductionSelectAction(fragment, 0),
            add = ProductionJobItemAction(fragment, 1),
            remove = ProductionJobItemAction(fragment, 2)
        )
    }
}
