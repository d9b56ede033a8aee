/*
 * Wraps the job details content as one lazy list item. When invoked, it skips the group if the
 * composer allows it and the changed flags match; otherwise the fragment renders the items.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment

class JobItemsLazyItem(private val fragment: JobDetailsFragment,
                       private val content: JobDetails,
                       private val editable: Boolean,
                       private val itemDetails: ScheduleFlags?) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips recomposition when nothing has changed
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The editable flag passes through unchanged, and a null itemDetails sends null for
            // showDetails.
            fragment.renderItems(content, editable, itemDetails?.showDetails, composer, 4104)
        }
    }
}
