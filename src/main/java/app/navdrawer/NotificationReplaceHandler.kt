/*
 * Overwrites the notification list with a freshly loaded page, clears the error flag and stores
 * the next cursor.
 */
package app.navdrawer

import com.alritor.crewtracksandroid.models.unsynced.Notification

/** Replace items in notification list state. */
class NotificationReplaceHandler(private val viewModel: ScheduleViewModel) : suspend (List<Notification>, Long?) -> Unit {
    override suspend operator fun invoke(items: List<Notification>, nextCursor: Long?) {
        // Unlike appending, allNotificationsFetched and isLoading carry over unchanged.
        viewModel.loadingState.value = viewModel.state().copy(
            notifications = items,
            errorLoading = false,
            cursor = nextCursor
        )
    }
}
