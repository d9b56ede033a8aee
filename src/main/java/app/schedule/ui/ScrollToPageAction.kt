package app.schedule.ui

import androidx.compose.runtime.MutableState
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import kotlinx.coroutines.CoroutineScope

// Scrolls the pager to the page of the selected entry, or to page 1 when nothing is selected.
internal class ScrollToPageAction(
    private val fragment: ScheduleListFragment,
    private val pagerState: MutableState<IndexPath?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = fragment.pagerState
        // Mirrors a lateinit check: scrolling before the fragment has created its pager state
        // fails here instead of silently doing nothing.
        if (state == null) throw UninitializedPropertyAccessException("lateinit property pagerState has not been initialized")
        // No selection falls back to page 1, not page 0.
        val page = pagerState.value?.page ?: 1
        state.scrollToPage(page)
    }
}
