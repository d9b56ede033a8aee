/*
 * Draws one row of a clock-punch list with three tappable areas: the employee name with a
 * lunch-status icon, a column of clock times, and a record thumbnail. Each area has its own
 * callback and turns on separately: the first only when onClockIn is non-null, the times only when
 * enabled is true, and the thumbnail only when fileRecord is present. Times arrive as epoch
 * seconds, become a Calendar and pass through one string resource. When a clock-out time exists,
 * it is shown above the clock-in time, which is then struck through.
 */
package app.timeclock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.ui2.IconCatalog.ChevronIcon
import app.ui2.ImageDefault
import app.ui2.PrimaryIcon
import app.ui2.TertiaryIcon
import app.ui2.TextLabelIcon
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.models.FileRecord
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
fun ClockPunchDialogContent(
    onClockIn: (() -> Unit)?,
    enabled: Boolean,
    onClockOut: () -> Unit,
    fileRecord: FileRecord?,
    employeeName: String,
    onLunch: Boolean?,
    clockOutTime: Int?,
    clockInTime: Int,
    onRecordClick: (fileRecord: FileRecord) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(start=16.dp, top=10.dp, end=12.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Remembered by onClockIn, so the click lambda is rebuilt only when that callback changes;
        // the null check matches the clickable's enabled flag.
        val onClockInClick = remember(onClockIn) { { if (onClockIn != null) onClockIn() } }
        Row(
            modifier = Modifier
                .clickable(enabled = onClockIn != null, onClick = onClockInClick)
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = employeeName,
                modifier = Modifier
                    .padding(end = 12.dp),
                fontWeight = FontWeight.Bold
            )
            // onLunch has three states: true and false each pick their own icon, and null falls to
            // the else branch.
            when (onLunch) {
                true -> PrimaryIcon(
                    modifier = Modifier.size(24.dp)
                )
                false -> TextLabelIcon(
                    modifier = Modifier.size(24.dp)
                )
                else -> TertiaryIcon (
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        val onClockOutClick = remember(onClockOut) { { onClockOut() } }
        // Padding comes before clickable, so the 16dp margin stays outside the tappable area.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .clickable(enabled = enabled, onClick = onClockOutClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                horizontalAlignment = Alignment.End,
            ) {
                clockOutTime?.let {
                    val calendar = Calendar.getInstance()
                    // The seconds are widened to Long before multiplying, so the value cannot
                    // overflow Int; for example, 1,700,000,000 s becomes 1,700,000,000,000 ms.
                    calendar.time = Date(clockOutTime.toLong() * 1000)
                    // Time format string resource, formatted with a Calendar argument
                    val formattedTime = stringResource(2131953270, calendar)
                        .uppercase(Locale.ROOT)
                    Text(
                        text = formattedTime,
                        color = ThemeColors.accent,
                        fontWeight = FontWeight.Bold
                    )
                }
                val calendar = Calendar.getInstance()
                calendar.time = Date(clockInTime.toLong() * 1000)
                val formattedTime = stringResource(2131953270, calendar)
                    .uppercase(Locale.ROOT)
                // Only when no clock-out time is present is clock-in shown plainly; otherwise it
                // gets a line through it beneath the newer time.
                if (clockOutTime == null) {
                    Text(
                        text = formattedTime,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    // The original time is struck through when a second time is shown above it
                    Text(
                        text = formattedTime,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }

            // The chevron appears only when the time area is clickable, so it follows the same
            // enabled flag.
            if (enabled)
                ChevronIcon(
                    modifier = Modifier.padding(start = 8.dp, end = 16.dp)
                )
        }

        // With no record, an empty key is passed and the click is turned off.
        ImageDefault(
            fileRecord?.fs_key ?: "",
            modifier = Modifier
                .size(75.dp)
                .clickable(enabled = fileRecord != null) {
                    // The check means onRecordClick only ever receives a non-null record.
                    if (fileRecord != null) onRecordClick(fileRecord)
                }
        )
    }
}
