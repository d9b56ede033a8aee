/*
 * Renders the body of an animated content switch for the custom report screen, once for each
 * target ReportState. Each call registers two effects and then draws the matching view through the
 * fragment. The fragment, both lists, the page state and the report view state are all captured in
 * the constructor. So the lists drawn are the ones held when the instance was built, not lists
 * read again at render time.
 */
package app.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import compose.compose

class ReportAnimatedContent(
    private val fragment: CustomReportFragment,
    private val reportList: List<Any>,
    private val jobsList: List<Any>,
    private val pageState: CustomReportPageState,
    private val report: CustomReportViewState,
) : Function4<androidx.compose.animation.AnimatedContentScope, ReportState, Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        targetState: ReportState,
        outerComposer: Composer,
        changed: Int,
    ) {
        // SideEffect runs after each successful composition of this body. Action kind 4 turns
        // auto-select off and refreshes data only if auto-select was on; otherwise it does
        // nothing.
        outerComposer.compose { androidx.compose.runtime.SideEffect { ReportFragmentAction(fragment, 4)() } }
        // Keyed on targetState, so the launched block is cancelled and restarted only when the
        // shown state changes, not on every recomposition.
        outerComposer.compose { androidx.compose.runtime.LaunchedEffect(targetState, block = ReportVisibilityContinuation(targetState, pageState, fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }

        // The when covers all four ReportState values. The list casts are unchecked generic casts,
        // so a wrong element type only fails when an item is used.
        outerComposer.compose { when (targetState) {
            ReportState.Loading ->
                fragment.renderMessage(stringResource(R.string.loading__loading))

            ReportState.ReportList ->
                fragment.renderList(reportList as List<ReportsListItem>, null)

            // Passes false as the flag here, where ReportStateAnimatedContent passes true for the
            // same state.
            ReportState.JobList ->
                fragment.renderJobList(jobsList as List<JobListItem>, false, pageState)

            ReportState.Report ->
                fragment.renderReport(report)
        } }
    }
}
