/*
 * Fills a lazy list grouped by job type. For each type, in jobTypes order, it adds a sticky header
 * and then one item per job row whose job_type_id equals that type's id, keeping the rows' jobData
 * order. Rows whose type is absent from jobTypes are not shown. After all groups, one placeholder
 * item is added when jobData is empty or an empty state was asked for while not loading.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.alritor.crewtracksandroid.models.JobType
import composables.ComposableContent
import composeutil.LazyCalls
import com.alritor.crewtracksandroid.ui.job.JobsListFragment

class JobsLazyColumnBuilder(
    private val jobTypes: List<JobType>,
    private val jobData: List<JobDataRow>,
    private val showLoading: Boolean,
    private val showEmpty: Boolean,
    private val showError: Boolean,
    private val fragment: JobsListFragment,
    private val showHeader: Boolean,
) : Function1<LazyListScope, Unit> {
    public override operator fun invoke(scope: LazyListScope) {
        for (type: JobType in jobTypes) {
            LazyCalls.stickyHeader(
                scope,
                null,
                null,
                ComposableContent(true, -849900581, JobTypeHeaderContent(type)),
                3,
                null,
            )
            // Each type scans all of jobData, so the work grows with types times rows. Two types
            // with the same id would each list the same matching rows.
            val jobsForType: ArrayList<JobDataRow> = ArrayList()
            for (row: JobDataRow in jobData) {
                if (row.job.job_type_id == type.id) {
                    jobsForType.add(row)
                }
            }
            val itemContent = JobRowContent(jobsForType, showError, fragment, showEmpty, showLoading, showHeader)
            LazyCalls.items(scope, 
                jobsForType.size,
                JobRowKey(jobsForType),
                MultiselectIdMapper(jobsForType),
                ComposableContent(true, -632812321, itemContent),
            )
        }
        // For example, showLoading true and showEmpty true with three rows adds no placeholder.
        // With jobData empty the placeholder is added whatever the flags are.
        val showPlaceholder = !showLoading && showEmpty
        val empty = jobData.isEmpty()
        if (showPlaceholder || empty) {
            LazyCalls.item(
                scope,
                null,
                null,
                ComposableContent(true, -1758425371, JobsListEmptyState(showError, empty, showPlaceholder, fragment)),
                3,
                null,
            )
        }
    }
}
