/*
 * Animates the list to item index 3, then sets the labor section visible.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal suspend fun scrollToItemFlagCoroutine(
    listState: LazyListState,
    laborSectionVisible: MutableState<Boolean>
) {
    listState.animateScrollToItem(3)
    laborSectionVisible.value = true
}
