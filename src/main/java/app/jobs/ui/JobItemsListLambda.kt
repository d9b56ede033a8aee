/*
 * A lazy-list item that hands its stored list to the fragment's PhaseList. It skips recomposition
 * when the masked flags equal 16 and the composer allows it. The list is held untyped and cast to
 * List<JobItemDataRow> only when composed.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import compose.compose
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment

internal class JobItemsListLambda(
    private val fragment: JobDetailsFragment,
    private val items: List<*>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        `$this$item`: LazyItemScope,
        composer: Composer,
        `$changed`: Int
    ) {
        if ((`$changed` and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { fragment.PhaseList(items as List<JobItemDataRow>) }
        }
    }
}
