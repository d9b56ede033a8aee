/*
 * Picks the report screen body from the page state's current list inside an animated content
 * transition. The mode comes from targetState, but the selection and job-list availability come
 * from the captured pageState. No effects are registered here. The lists were captured at
 * construction and are cast without element checks.
 */
package app.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import compose.compose

class ReportStateAnimatedContent(
    private val fragment: CustomReportFragment,
    private val reportList: List<Any>,
    private val pageState: CustomReportPageState,
    private val jobsList: List<Any>,
) : Function4<androidx.compose.animation.AnimatedContentScope, CustomReportPageState, Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        targetState: CustomReportPageState,
        outerComposer: Composer,
        changed: Int,
    ) {
        outerComposer.compose { when (targetState.currentList) {
            ReportState.Loading -> fragment.renderMessage(stringResource(R.string.loading__loading))

            // Passes the captured page state's reportSelected, whereas the fallback in the Report
            // branch passes null.
            ReportState.ReportList ->
                fragment.renderList(reportList as List<ReportsListItem>, pageState.reportSelected)

            ReportState.JobList ->
                fragment.renderJobList(jobsList as List<JobListItem>, true, pageState)

            // In the Report state this body never draws the report itself. It shows the job list
            // when jobListAvailable is true and otherwise the report list with no selection.
            ReportState.Report ->
                if (pageState.jobListAvailable) {
                    fragment.renderJobList(jobsList as List<JobListItem>, true, pageState)
                } else {
                    fragment.renderList(reportList as List<ReportsListItem>, null)
                }
        } }
    }
}
