/*
 * Chooses between the fragment's two page layouts from the box's available width and the current
 * page state. It passes along the latest sections, job options and view state either way.
 */
package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment

class ReportBoxConstraintsContent(
    private val fragment: CustomReportFragment,
    private val reportState: State<CustomReportPageState>,
    private val sections: State<List<ReportsListItem>>,
    private val options: State<List<JobListItem>>,
    private val viewState: State<CustomReportViewState>
) {
    @Composable
    fun BoxWithConstraintsScope.invoke() {
        // These State values are read during composition, so a change to any of them recomposes
        // this content and the layout is chosen again.
        val state = reportState.value
        // From 840dp up, the list variant is used when a list is available
        if (maxWidth >= 840.dp && (state.reportListAvailable || state.jobListAvailable)) {
            fragment.renderPageList(state, sections.value, options.value, viewState.value)
        } else {
            // Narrower than 840dp, or at any width when neither list is available, the single page
            // is drawn. For example, 600dp with a job list still ends up here.
            fragment.renderPage(state, sections.value, options.value, viewState.value)
        }
    }
}
