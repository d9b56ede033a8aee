/*
 * Suspend action that animates the fragment's pager to a fixed page, throwing
 * UninitializedPropertyAccessException when the pager state is null.
 */
package app.schedule.ui

import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import kotlinx.coroutines.CoroutineScope

// Animates the pager to the given page.
internal class AnimateToPageAction(
    private val fragment: ScheduleListFragment,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = fragment.pagerState
        // A null state ends the call before any scrolling.
        if (state == null) throw UninitializedPropertyAccessException("lateinit property pagerState has not been initialized")
        state.animateScrollToPage(page)
    }
}
