package app.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import app.ui.screens.StringResources

/**
 * Same switch as ReportAnimatedContent but driven by the page state's currentList.
 */
class ReportStateAnimatedContent(
    private val fragment: CustomReportFragment,
    private val reportList: List<Any>,
    private val pageState: CustomReportPageState,
    private val jobsList: List<Any>,
) : Function4<U.r_2, CustomReportPageState, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: U.r_2,
        targetState: CustomReportPageState,
        outerComposer: Composer,
        changed: Int,
    ) {
        when (targetState.currentList) {
            ReportState.Loading -> fragment.renderMessage(StringResources.string(R.string.loading__loading), null)

            // Passes the current selection so the list can mark the chosen report.
            ReportState.ReportList ->
                fragment.renderList(reportList, pageState.reportSelected)

            ReportState.JobList ->
                fragment.renderJobList(jobsList, true, pageState)

            // In the Report state this keeps showing the list behind the report: the job list if
            // one is available, else the report list without a selection.
            ReportState.Report ->
                if (pageState.jobListAvailable) {
                    fragment.renderJobList(jobsList, true, pageState)
                } else {
                    fragment.renderList(reportList, null)
                }
        }
    }
}
