package app.dialog

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import flows.FlowProvider

// Feeds every page change of the pager to the collector for the given page
internal suspend fun collectPagerStates(pagerState: PagerState, page: Int, activity: FlowProvider)
{
	// snapshotFlow emits the current page first and again only when it changes.
	snapshotFlow { pagerState.currentPage }
		.collect(PageChangeCollector(page, activity))
}
