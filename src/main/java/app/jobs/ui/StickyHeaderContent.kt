/*
 * Composes the sticky list header: the fragment's action button followed by a divider. The button
 * is enabled only when the item list is non-empty. The lambda passed as its last argument launches
 * scrollToItemCoroutine, which scrolls to index 3 and then shows the labor section.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.HorizontalDivider
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyItemScope.StickyHeaderContent(
    fragment: JobDetailsFragment,
    flags: ScheduleFlags,
    isScheduleLocked: Boolean,
    items: List<JobItemDataRow>,
    isActionModeActive: Boolean,
    isEnableOverflowMenu: Boolean,
    coroutineScope: CoroutineScope,
    laborSectionVisible: MutableState<Boolean>,
    listState: LazyListState
) {
    val enableActionButton = items.isNotEmpty()

    fragment.ActionButton(
        flags, isScheduleLocked, enableActionButton, isActionModeActive,
        isEnableOverflowMenu, {
            // The launch happens in the caller's scope so that the suspending animated scroll runs
            // outside composition.
            coroutineScope.launch {
                scrollToItemCoroutine(listState, laborSectionVisible)
            }
        }
    )

    HorizontalDivider(color = ThemeColors.divider)
}
