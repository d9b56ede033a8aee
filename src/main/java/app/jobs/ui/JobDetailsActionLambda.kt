/*
 * Composable wrapper that calls JobDetailsFragment.TabsSection when mode is 0 and renderContent
 * for any other mode.
 */
package app.jobs.ui

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment

class JobDetailsActionLambda(
    private val fragment: JobDetailsFragment,
    private val mode: Int
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> fragment.TabsSection()
            else -> fragment.renderContent()
        }
    }
}
