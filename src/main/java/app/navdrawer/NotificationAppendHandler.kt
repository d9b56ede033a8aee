/*
 * Merges a fetched page of notifications into the view model's list state, or marks the list fully
 * fetched when the page is empty.
 */
package app.navdrawer

import com.alritor.crewtracksandroid.models.unsynced.Notification

/** Append items to notification list state. */
class NotificationAppendHandler(private val viewModel: ScheduleViewModel) : suspend (List<Notification>, Long?) -> Unit {
    override suspend operator fun invoke(items: List<Notification>, nextCursor: Long?) {
        viewModel.loadingState.value = viewModel.state().let { current ->
            if (items.isEmpty()) {
                // An empty page only sets the end marker and keeps the list, cursor and error flag
                // as they were.
                current.copy(allNotificationsFetched = true)
            } else {
                // Items are concatenated without de-duplication, so 25 loaded items plus a 25-item
                // page give 50.
                current.copy(
                    notifications = current.notifications + items,
                    errorLoading = false,
                    cursor = nextCursor
                )
            }
        }
    }
}
