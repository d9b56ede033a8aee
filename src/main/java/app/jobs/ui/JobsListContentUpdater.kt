/*
 * Holds the arguments of a call to the fragment's JobsListPage, so invoking it with a composer
 * draws the page again with the same job rows, types and display flags.
 */
package app.jobs.ui

import androidx.compose.runtime.Composer
import compose.compose
import com.alritor.crewtracksandroid.models.JobType
import com.alritor.crewtracksandroid.ui.job.JobsListFragment

class JobsListContentUpdater(
    private val fragment: JobsListFragment,
    private val jobData: List<JobDataRow>,
    private val jobTypes: List<JobType>,
    private val showEmpty: Boolean,
    private val showLoading: Boolean,
    private val showError: Boolean,
    private val showHeader: Boolean,
    private val changedBits: Int,
    private val defaultBits: Int,
) : Function2<Composer?, Int, Unit> {
    public override operator fun invoke(composer: Composer?, nextChanged: Int) {
        val parameterBits: Int = defaultBits or 1
        // The captured changedBits are passed through as JobsListPage's last argument, not the
        // nextChanged value given to invoke.
        composer.compose { fragment.JobsListPage(
            jobData,
            jobTypes,
            showEmpty,
            showLoading,
            showError,
            showHeader,
            changedBits,
        ) }
    }
}
