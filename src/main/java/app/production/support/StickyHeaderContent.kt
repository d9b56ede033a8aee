/*
 * Composes a job's section header, titled with the job's name and code.
 */
package app.production.support

import androidx.compose.runtime.Composable
import app.ui2.SectionUi

internal class StickyHeaderContent(
    private val job: JobData
) {
    @Composable
    operator fun invoke() {
        SectionUi.TitledSection(job.name, job.code)
    }
}
