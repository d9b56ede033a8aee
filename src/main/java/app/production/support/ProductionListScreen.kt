package app.production.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

/**
 * The production page's list pane: the job items under their jobs, with the remove footer while
 * rows are being picked.
 */
@Composable
fun ProductionListScreen(
    model: ScheduleViewModel,
    data: List<JobItemProductionData>,
    jobs: List<JobData>,
    isCrewView: Boolean,
    isEditable: Boolean,
    showCompleted: Boolean,
    select: (JobItemProductionData) -> Unit,
    add: () -> Unit,
    remove: () -> Unit,
) {
    val multiselect by model.multiselectEnabled.observeAsState(false)
    Column(Modifier.fillMaxSize()) {
        ProductionListContent(model, data, jobs, isCrewView, isEditable, showCompleted, select, add, Modifier.weight(1f))
        if (multiselect == true) MultiselectFooterContent(remove, model).invoke(this)
    }
}

/** The job items of the schedule under a sticky header per job, and the add/empty footer. */
@Composable
fun ProductionListContent(
    model: ScheduleViewModel,
    data: List<JobItemProductionData>,
    jobs: List<JobData>,
    isCrewView: Boolean,
    isEditable: Boolean,
    showCompleted: Boolean,
    select: (JobItemProductionData) -> Unit,
    add: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    LazyColumn(modifier, content = ProductionLazyColumnContent(jobs, data, isCrewView, isEditable, focusManager, model, select, showCompleted, add))
}
