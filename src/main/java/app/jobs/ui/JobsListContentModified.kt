/*
 * Holds the arguments of a call to the fragment's jobsList, so invoking it with a composer draws
 * the list again with the same job rows, types, display flags and modifier.
 */
package app.jobs.ui

import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.models.JobType
import com.alritor.crewtracksandroid.ui.job.JobsListFragment

class JobsListContentModified(
    private val fragment: JobsListFragment,
    private val jobData: List<JobDataRow>,
    private val jobTypes: List<JobType>,
    private val showEmpty: Boolean,
    private val showLoading: Boolean,
    private val showError: Boolean,
    private val showHeader: Boolean,
    private val modifier: Modifier,
    private val changedBits: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming nextChanged value is not forwarded; the list is drawn only from the values
     * captured at construction.
     */
    public override operator fun invoke(composer: Composer?, nextChanged: Int) {
        val parameterBits: Int = changedBits or 1
        composer.compose { fragment.jobsList(
            jobData,
            jobTypes,
            showEmpty,
            showLoading,
            showError,
            showHeader,
            modifier,
        ) }
    }
}
