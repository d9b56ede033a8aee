package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.schedule2.ScheduleUserDataRow
import app.theme.ThemeColors
import java.util.Locale

/**
 * One employee of the schedule: a check box while rows can be selected, the name and, with
 * [showTime], the clocked hours and the hours not yet put on a job item.
 */
@Composable
fun ScheduleUserRow(
    row: ScheduleUserDataRow,
    showTime: Boolean,
    modifier: Modifier,
    allowSelection: Boolean,
    onToggle: () -> Unit,
) {
    Row(modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        if (allowSelection) {
            Checkbox(checked = row.isSelected, onCheckedChange = { onToggle() })
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(text = row.userName, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            if (showTime) {
                Text(text = hours(row.totalSeconds) + " / " + hours(row.secondsUnallocated), fontSize = 14.sp, color = ThemeColors.labelColor)
            }
        }
    }
}

private fun hours(seconds: Int?): String =
    seconds?.let { String.format(Locale.getDefault(), "%.2f", it / 3600.0) } ?: "-"
