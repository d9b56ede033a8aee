/*
 * Suspend block that watches the pager's current page and hands each new page to
 * PageIndexCollector, together with the callback and the range.
 */
package app.controls

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class PagerPageChangeCollector(
    private val pagerState: PagerState,
    private val onPageChanged: (Int) -> Unit,
    private val pageFlow: IntRange,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Repeats are dropped, so the collector sees a page only when it changes.
        val flow = snapshotFlow { pagerState.currentPage }.distinctUntilChanged()
        val collector = PageIndexCollector(onPageChanged, pageFlow)
        flow.collect(collector)
    }
}
