/*
 * Lazy-list item content that casts the held list to JobItemDataRow entries and passes it to the
 * given JobDetailsFragment's PhaseList.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import kotlin.jvm.functions.Function3
import compose.compose

class JobActionHandler(private val fragment: JobDetailsFragment, private val items: List<Any?>) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        val it = composer
            val dirty = changed
            // PhaseList runs unless the masked flags equal 16 while the composer is skipping.
            if ((dirty and 81) != 16 || !it.skipping) {
                it.compose { fragment.PhaseList(items as List<JobItemDataRow>) }
            } else {
                it.skipToGroupEnd()
            }
        }
    }
