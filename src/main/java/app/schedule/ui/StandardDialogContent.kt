/*
 * Builds the body of the unfinished-schedules dialog: a title, a panel listing the items through
 * ScheduleListContent, and, when onConfirm is present, confirmation texts below it. Whether
 * onConfirm is null picks both the title string and whether that footer appears.
 */
package app.schedule.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.ui.compose2.stackedPanel
import androidx.compose.material3.HorizontalDivider
import com.alritor.crewtracksandroid.R

/**
 * Content of the standard dialog layout listing unfinished schedules.
 */
class StandardDialogContent(
    private val onConfirm: (() -> Unit)?,
    private val items: List<Any?>,
    private val itemState: UnfinishedScheduleListDialog,
    private val label: String,
    private val onItemClick: (Any?) -> Any?
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Selects R.string.unfinished_schedules when onConfirm is null and
        // R.string.unfinished_schedule otherwise.
        val title = stringResource(
            if (onConfirm == null) R.string.unfinished_schedules else R.string.unfinished_schedule
        )
        Text(
            text = title,
            modifier = Modifier
                .background(color = ThemeColors.dividerColor)
                .padding(16.dp),
            fontSize = 16.sp
        )
        HorizontalDivider()
        // With fill = false the panel can shrink to its content but never grows past the space
        // left for it, so the footer stays visible when the list is long.
        val modifier = Modifier.weight(1.0f, fill = false)
        stackedPanel(
            modifier = modifier,
            content = { ScheduleListContent(items, itemState, label, onItemClick, 1)(this) }
        )
        // onConfirm itself is never invoked here; it only switches the footer texts on.
        if (onConfirm != null) {
            HorizontalDivider()
            Text(
                text = stringResource(R.string.confirm_schedule),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                fontSize = 16.sp
            )
            Text(
                text = stringResource(R.string.link_schedule),
                modifier = Modifier.padding(16.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
