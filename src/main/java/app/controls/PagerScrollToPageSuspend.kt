/*
 * Suspend block that animates the pager to targetPage, turning it into an index by subtracting the
 * range's first value; for range 3..7, target 5 scrolls to page 2.
 */
package app.controls

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class PagerScrollToPageSuspend(
    private val pagerState: PagerState,
    private val targetPage: Int,
    private val pageCount: IntRange,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pageDelta = targetPage - pageCount.first
        pagerState.animateScrollToPage(pageDelta)
    }
}
