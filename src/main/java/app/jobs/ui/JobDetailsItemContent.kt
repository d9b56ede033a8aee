/*
 * Lazy-list item content that renders the owner fragment's Notice for one job, passing the
 * schedule flags, the dynamic-jobs setting and the item index; the LazyItemScope argument is not
 * read.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class JobDetailsItemContent(
    val owner: JobDetailsFragment,
    val data: JobData,
    val scheduleLocked: ScheduleFlags,
    val dynamicJobsEnabled: Boolean,
    val idx: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        owner.Notice(data.job, scheduleLocked, dynamicJobsEnabled, idx)
    }
}
