/*
 * Suspends while it animates the list back to its first item, index 0.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToTopAction(
    private val listState: LazyListState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(index = 0)
    }
}
