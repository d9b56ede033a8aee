/*
 * A lazy-list item that shows the fragment's TabsSection. When the masked change flags equal 16
 * and the composer allows skipping, it leaves the previous output in place.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import compose.compose
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment

internal class JobHeaderLambda(
    private val fragment: JobDetailsFragment,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        `$this$item`: LazyItemScope,
        composer: Composer,
        `$changed`: Int
    ) {
        if ((`$changed` and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { fragment.TabsSection() }
        }
    }
}
