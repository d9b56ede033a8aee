/*
 * Draws a rounded dialog with a header, a scrollable panel that shows the job name, and a footer
 * with an OK button.
 */
package app.geofence

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.geofence.OutsideGeofenceError
import app.theme.ThemeColors
import app.ui.compose2.scrollablePanel
import app.ui.compose4.ButtonWithStringRes
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.Coordinates

/**
 * The header's close icon and the footer's OK button both invoke the optional dismiss callback.
 * When that callback is null, neither does anything.
 */
@Composable
fun ClockDialog(jobName: String, jobAddress: String?, jobCoordinates: Coordinates, jobRadius: Double, locationCoordinates: Coordinates?, showClockOut: Boolean, imperialDistance: Boolean, showInKm: Boolean, restrictedUsers: List<String> = emptyList(), dismiss: OutsideGeofenceError? = null) {
    val context = LocalContext.current

    Column(modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(ThemeColors.dialogBackground)) {
        // The trailing lambda is the header's close action, and it shares the null-safe dismiss
        // call with the footer button.
        DialogHeader(stringResource(R.string.title), null, painterResource(R.drawable.ic_close), iconColor = ThemeColors.headerColor, {dismiss?.invoke()})
        // Cleared by the content while it handles its own gestures
        val scrollEnabled = remember { mutableStateOf(true) }
        // weight(1f, fill = false) lets the panel shrink to fit its content but take no more than
        // the height the header and footer leave free in the Column.
        scrollablePanel(modifier = Modifier.weight(1f, fill = false), scrollEnabled = scrollEnabled.value) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(jobName)
            }
        }
        if (showInKm) {
            DialogFooter {
                ButtonWithStringRes(
                    onClick = { dismiss?.invoke() },
                    textRes = R.string.ok,
                    color = ButtonColor.Green
                )
            }
        } else {
            DialogFooter {
                ButtonWithStringRes(
                    onClick = { dismiss?.invoke() },
                    textRes = R.string.ok,
                    color = ButtonColor.Green
                )
            }
        }
    }
}
