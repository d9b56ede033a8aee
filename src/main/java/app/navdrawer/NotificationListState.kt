package app.navdrawer

import com.alritor.crewtracksandroid.models.unsynced.Notification

/**
 * State holder for cursor-based notification pagination.
 */
data class NotificationListState(
    val isLoading: Boolean = false,
    val notifications: List<Notification> = emptyList(),
    val errorLoading: Boolean = false,
    val allNotificationsFetched: Boolean = false,
    val cursor: Long? = Long.MAX_VALUE,
    val pageSize: Int = 25,
    val prefetchDistance: Int = 5,
    val initialLoadSize: Int = 50
)
