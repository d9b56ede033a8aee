/*
 * Shows a notifications panel over the activity while appState is true: a half-transparent black
 * scrim fades in behind it, and the panel slides in vertically on top. Both layers read the same
 * boolean, so they appear and leave together. Taps on the scrim and the panel's three actions go
 * back to the activity through ScopeCallback with distinct codes 10 to 13. The panel receives the
 * list state, the current value of visibleState and that state's loading flag.
 */
package app.pdf.listeners

import android.Manifest
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import app.pdf.listeners.SlideOffsetLambda
import app.navdrawer.NotificationListState
import app.notifications.ui.NotificationsScreen
import com.alritor.crewtracksandroid.activities.AlritorActivity

@Composable
fun PhotoEditContent(
    appState: MutableState<Boolean>,
    activity: AlritorActivity,
    permissionState: NotificationListState,
    visibleState: MutableState<Int>
) {
    // Drawn first so it sits beneath the panel; it covers the whole screen at 50 percent black,
    // and a tap anywhere outside the panel reaches callback 10.
    AnimatedVisibility(
        visible = appState.value,
        enter = fadeIn(),
        exit = fadeOut(),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(onClick = ScopeCallback(activity, 10))
            )
        }
    )

    AnimatedVisibility(
        visible = appState.value,
        enter = slideInVertically(
            initialOffsetY = remember { SlideOffsetLambda(20) }
        ),
        exit = slideOutVertically(targetOffsetY = remember { SlideOffsetLambda(21) }),
        content = {
            val notificationsAllowed = Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == 0
            NotificationsScreen(
                permissionState,
                visibleState.value,
                permissionState.isLoading,
                ScopeCallback(activity, 11),
                ScopeCallback(activity, 12),
                ScopeCallback(activity, 13)
            )
        }
    )
}
