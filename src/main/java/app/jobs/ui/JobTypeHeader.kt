/*
 * Draws a TitledSection headed with the given job type's name as a lazy list item. The scope
 * passed to invoke is not used.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.models.JobType
import app.ui2.TitledSection

internal class JobTypeHeader(
    private val jobType: JobType,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        TitledSection(
            text = jobType.name
        )
    }
}
