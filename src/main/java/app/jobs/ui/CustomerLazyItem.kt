/*
 * Adapts one customer to the function shape a lazy list item takes. When the composer may skip and
 * the changed flags match the masked value, it jumps to the group's end; otherwise it has the
 * fragment draw that customer's row.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import compose.compose
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment

class CustomerLazyItem(private val fragment: JobDetailsFragment, private val customer: Customer) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips recomposition when nothing has changed
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { fragment.CustomerRow(customer) }
        }
    }
}
