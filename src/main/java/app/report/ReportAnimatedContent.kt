package app.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import o0.a0_2
import app.ui.screens.StringResources

/**
 * Animated content for one ReportState; each state draws from the lists and state captured at
 * construction.
 */
class ReportAnimatedContent(
    private val fragment: CustomReportFragment,
    private val reportList: List<Any>,
    private val jobsList: List<Any>,
    private val pageState: CustomReportPageState,
    private val report: CustomReportViewState,
) : Function4<U.r_2, ReportState, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: U.r_2,
        targetState: ReportState,
        outerComposer: Composer,
        changed: Int,
    ) {
        // Kind 4 of ReportFragmentAction turns auto-select off, reloading only if it was on.
        a0_2.d(ReportFragmentAction(fragment, 4))
        // Keyed on targetState, so it restarts whenever the shown state changes.
        a0_2.b(ReportVisibilityContinuation(targetState, pageState, fragment, null), targetState)

        when (targetState) {
            ReportState.Loading ->
                fragment.renderMessage(StringResources.string(R.string.loading__loading), null)

            ReportState.ReportList ->
                fragment.renderList(reportList, null)

            // Here the job list is drawn with false; the page-state variant passes true.
            ReportState.JobList ->
                fragment.renderJobList(jobsList, false, pageState)

            ReportState.Report ->
                fragment.renderContent(report)
        }
    }
}
