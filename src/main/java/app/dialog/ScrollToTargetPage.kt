/*
 * Animates the pager to the page held in the given State, reading its value only when the scroll
 * is invoked.
 */
package app.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

@OptIn(ExperimentalFoundationApi::class)
internal class ScrollToTargetPage(private val pagerState: PagerState, private val targetPageState: State<Int>) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(targetPageState.value)
    }
}
