/*
 * Animates the pager one page back from its current page, and on page 0 it does nothing because
 * prev would be -1.
 */
package app.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal class ScrollToLastPage(private val pagerState: PagerState) {
    suspend operator fun invoke() {
        val prev = pagerState.currentPage - 1
        if (prev >= 0) {
            pagerState.animateScrollToPage(prev)
        }
    }
}
