/*
 * Draws the notifications screen in Compose: a header bar with a count and a mark-all-read action,
 * shimmer placeholders while loading, one row per notification, and a scrolling list that asks for
 * more pages. NotificationsScreen picks the placeholder, an empty message or NotificationsList
 * from the loading flag and the state's notifications. The list renders a NotificationItem for
 * each entry and calls loadNextPage near its end. Each row works out its relative time when it is
 * composed, and leaves opening and read toggling to the Notification's own methods.
 */
package app.notifications.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.UserAvatar
import app.effects.shimmerEffect
import app.icons.MarkAllReadIcon
import app.icons.MoreIcon
import app.navdrawer.NotificationListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import app.pdf.listeners.ScopeCallback
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.unsynced.Notification
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Header bar whose height follows visible: 64dp with the bold title when true, 50dp without it
 * when false. The count fades in and out through AnimatedVisibility, so a zero or negative count
 * hides it. The weighted Spacer pushes the mark-all-read icon to the right edge, and tapping the
 * icon only calls onTap.
 */
@Composable
fun NotificationActionBar(
    visible: Boolean,
    count: Int,
    onTap: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(ThemeColors.primary)
            .padding(start = 20.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
            .height(if (visible) 64.dp else 50.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            if (visible) {
                Text(
                    stringResource(R.string.notifications),
                    modifier = Modifier.padding(end = 12.dp),
                    color = ThemeColors.surface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            AnimatedVisibility(visible = count > 0) {
                Text(count.toString(), color = ThemeColors.surface)
            }
        }
        Spacer(Modifier.weight(1f))
        MarkAllReadIcon(modifier = Modifier.clickable { onTap() })
    }
}

/**
 * Loading placeholder laid out like a NotificationItem row: a 60dp circle with 16dp side padding
 * stands in for the avatar, and three shimmering bars stand in for title, body and time, the last
 * one 12dp tall.
 */
@Composable
fun NotificationSkeleton() {
    Row(
        modifier = Modifier
            .background(ThemeColors.surface)
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .size(60.dp)
                .clip(CircleShape)
                .shimmerEffect()
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Box(
                Modifier
                    .padding(bottom = 8.dp)
                    .size(180.dp, 16.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .shimmerEffect()
            )
            Box(
                Modifier
                    .padding(bottom = 4.dp)
                    .size(240.dp, 16.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .shimmerEffect()
            )
            Box(
                Modifier
                    .size(150.dp, 12.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .shimmerEffect()
            )
        }
    }
}

@Composable
fun NotificationItem(notification: Notification) {
    val context = LocalContext.current
    val notificationTime = Date(notification.created)
    // The current time is read once per composition, so the relative text changes only when the
    // row recomposes.
    val calendar = Calendar.getInstance()
    val notificationCalendar = Calendar.getInstance().apply {
        time = notificationTime
    }

    // Counts whole elapsed minutes, truncated. A notification created in the future gives a
    // negative value and falls into the just-now case.
    val minutesAgo = ((calendar.timeInMillis - notificationCalendar.timeInMillis) / (60 * 1000)).toInt()
    val hoursAgo = minutesAgo / 60
    // Counts calendar days between the local dates (each time shifted by its zone offset, in whole
    // days), so the year counts too: a notification from 31 December read on 2 January gives 2, and
    // one from this day a year ago gives 365 and shows its date.
    val localDay = { c: Calendar -> (c.timeInMillis + c.timeZone.getOffset(c.timeInMillis)) / (24 * 60 * 60 * 1000L) }
    val daysAgo = (localDay(calendar) - localDay(notificationCalendar)).toInt()

    // Localized relative time
    val timeAgoText = when {
        // Branches are checked in order, so minutes win over days. At 00:20, a notification from
        // 23:50 the day before shows 30 minutes, not yesterday. Same-day rows over an hour old
        // show whole hours: 95 minutes gives hoursAgo 1.
        minutesAgo < 1 -> context.getString(R.string.justnow)
        minutesAgo < 60 -> context.resources.getQuantityString(R.plurals.minutes_ago, minutesAgo, minutesAgo)
        daysAgo == 0 -> context.resources.getQuantityString(R.plurals.hours_ago, hoursAgo, hoursAgo)
        daysAgo == 1 -> {
            val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            context.getString(R.string.yesterday_at_time, timeFormat.format(notificationCalendar.time))
        }
        daysAgo < 7 -> {
            // The localized word for at is wrapped in single quotes so SimpleDateFormat prints it
            // literally instead of reading its letters as pattern fields. A daysAgo of 2 to 6
            // shows the weekday; 7 or more shows month and day.
            val dayFormat = SimpleDateFormat("EEE '${context.getString(R.string.at)}' h:mm a", Locale.getDefault())
            dayFormat.format(notificationCalendar.time)
        }
        else -> {
            val dateFormat = SimpleDateFormat("MMM d '${context.getString(R.string.at)}' h:mm a", Locale.getDefault())
            dateFormat.format(notificationCalendar.time)
        }
    }
    Row(
        modifier = Modifier
            .background(if (notification.read) ThemeColors.surface else ThemeColors.unread)
            .clickable { notification.open() }
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passes null as the first argument, at the same 60dp size and 16dp side padding that the
        // skeleton mirrors.
        UserAvatar(null, Modifier.padding(horizontal = 16.dp), 60.dp)

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            // Title and message
            Text(
                notification.payload["title"] as String? ?: "",
                modifier = Modifier.padding(bottom = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Title and body come from the payload map. A missing or null entry shows an empty
            // line, while a non-String value makes the as String? cast throw ClassCastException.
            // Both lines are cut to one line with an ellipsis.
            Text(
                notification.payload["body"] as String? ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Time ago
            Text(timeAgoText, color = ThemeColors.secondaryText, fontSize = 14.sp)
        }

        // Overflow menu
        Box (modifier = Modifier.wrapContentSize(Alignment.TopEnd)) {
            // Menu state is remembered per row and starts closed. Choosing the item closes the
            // menu before toggling, and its label follows the current read flag.
            var expanded by remember { mutableStateOf(false) }
            MoreIcon(modifier = Modifier.padding(16.dp).clickable { expanded = true })
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                offset = DpOffset(8.dp, (-10).dp)
            ) {
                DropdownMenuItem(
                    text = { Text(stringResource(if (notification.read) R.string.mark_as_unread else R.string.mark_as_read)) },
                    onClick = {
                        expanded = false
                        notification.toggleReadState()
                    }
                )
            }
        }
    }
}

/**
 * Shows the permission banner only while ScaffoldWithMenu reports its menu open. After that it
 * shows one skeleton row while loading, a centered message for an empty list, or the paged list.
 * index is handed to NotificationsList unchanged.
 */
@Composable
fun NotificationsScreen(
    state: NotificationListState,
    index: Int,
    loading: Boolean,
    loadNextPage: ScopeCallback,
    requestPermission: ScopeCallback,
    navToSettings: ScopeCallback
) {
    // Remembered here rather than inside NotificationsList, so the scroll position survives the
    // list being swapped for the skeleton and back.
    val listState = rememberLazyListState()
    ScaffoldWithMenu(contentAlignment = Alignment.TopEnd) { menuOpen ->
        if (menuOpen) {
            MyPermissions.DisabledNotificationBanner(
                requestPermission, navToSettings
            )
        }
        if (loading) {
            NotificationSkeleton()
        } else {
            val items: List<Notification> = state.notifications
            if (items.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(stringResource(R.string.no_notifications))
                }
            } else {

                NotificationsList(
                    items,
                    index,
                    listState,
                    loadNextPage
                )
            }
        }
    }

}

/**
 * The notifications, newest first; coming near the end (the state's prefetch distance) asks for
 * the next page.
 */
@Composable
private fun NotificationsList(
    items: List<Notification>,
    index: Int,
    listState: LazyListState,
    loadNextPage: ScopeCallback
) {
    // An item asks for a page when it lies within prefetchDistance of the last position, with that
    // distance read from a newly constructed NotificationListState. With 20 items and a distance
    // of 3, positions 16 to 19 qualify. Each qualifying item that is composed starts its own
    // effect keyed by items.size. The effect runs again when the list grows or the item re-enters
    // composition, so several items may each call loadNextPage.
    LazyColumn(state = listState) {
        itemsIndexed(items) { position, notification ->
            if (position >= items.size - 1 - NotificationListState().prefetchDistance) {
                LaunchedEffect(items.size) { loadNextPage.invoke() }
            }
            NotificationItem(notification)
        }
    }
}
