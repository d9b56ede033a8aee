package app.jobs.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.JobType
import com.alritor.crewtracksandroid.ui.job.JobWidget
import com.alritor.crewtracksandroid.ui.job.JobsListFragment
import compose.compose

// The row parts of the jobs list in the compiled form its earlier list builder (JobsLazyColumnBuilder) uses.

/** A job type's sticky header: its name as a section title ([JobTypeHeader]). */
class JobTypeHeaderContent(private val type: JobType) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        composer.compose { JobTypeHeader(type)(scope) }
}

/** The key of a job row: its job's id. */
class JobRowKey(private val rows: List<JobDataRow>) : (Int) -> Any {
    override fun invoke(index: Int): Any = rows[index].job.id
}

/**
 * One job row, drawn as the jobs page draws it from its model's flags: checkable while dynamic jobs
 * are on and the schedule is unlocked (never for employees), disabled while [showLoading].
 */
class JobRowContent(
    private val rows: List<JobDataRow>,
    private val showError: Boolean,
    private val fragment: JobsListFragment,
    private val showEmpty: Boolean,
    private val showLoading: Boolean,
    private val showHeader: Boolean,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        val row = rows[index]
        val model = fragment.model
        val employeeMode = model.employeeMode.value == true
        val editable = model.dynamicJobsEnabled.value == true && model.scheduleLocked.value != true
        JobWidget(
            jobData = row,
            jobTypes = model.jobTypes.value ?: emptyList(),
            isChecked = if (employeeMode) !row.disabled else !row.disableSelect,
            disabled = employeeMode || showLoading,
            checkboxVisible = !employeeMode && editable,
            showBullet = editable,
            onCheckChange = { checked -> if (checked) model.addJobSelection(row.jobId) else model.removeJobSelection(row.jobId) },
            onClick = { fragment.navigateToJobDetails(row.job.id) },
        )
    }
}

/** The list's empty state: no jobs, or that they could not be loaded ([showError]). */
class JobsListEmptyState(
    private val showError: Boolean,
    private val empty: Boolean,
    private val showPlaceholder: Boolean,
    private val fragment: JobsListFragment,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        Text(
            stringResource(if (showError) R.string.network_error_text else R.string.no_jobs),
            Modifier.fillMaxWidth().padding(20.dp),
            textAlign = TextAlign.Center,
        )
    }
}
