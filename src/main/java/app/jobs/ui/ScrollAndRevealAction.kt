/*
 * Animates the list to item index 3 and sets the shared flag to true only after that suspending
 * scroll returns. Cancelling during the scroll leaves the flag unchanged.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ScrollAndRevealAction(
    private val listState: LazyListState,
    private val flag: MutableState<Boolean>,
) {
    private val targetIndex: Int = 3

    suspend operator fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(index = targetIndex)
        flag.value = true
    }
}
