package app.schedule.ui

import compose.compose
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.ui.compose2.ScrollableColumnWithShadows
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import com.alritor.crewtracksandroid.R

/**
 * The unfinished schedules dialog: the schedules not yet submitted, each opening its schedule, and
 * a footer that creates a new one when [onCreateClicked] is given (otherwise it only closes).
 */
@Composable
internal fun UnfinishedScheduleList(
    dialog: UnfinishedScheduleListDialog,
    supervisorTitle: String,
    schedules: List<Schedule2>,
    onScheduleSelected: (Int) -> Unit,
    onCreateClicked: (() -> Unit)?,
) {
    DialogScaffold(
        title = stringResource(if (onCreateClicked == null) R.string.unfinished_schedules else R.string.unfinished_schedule),
        onClose = { dialog.dismiss() },
        content = { UnfinishedScheduleRows(dialog, supervisorTitle, schedules, onScheduleSelected) },
        footer = { Row { DialogFooterContent(onCreateClicked, dialog) } },
    )
}

/** The same dialog in the older layout: a rounded panel with its own header, list and footer bar. */
@Composable
internal fun LegacyUnfinishedScheduleList(
    dialog: UnfinishedScheduleListDialog,
    supervisorTitle: String,
    schedules: List<Schedule2>,
    onScheduleSelected: (Int) -> Unit,
    onCreateClicked: (() -> Unit)?,
) {
    Column(modifier = Modifier.clip(RoundedCornerShape(6)).background(ThemeColors.dialogBackground).fillMaxWidth()) {
        DialogHeader(
            title = stringResource(if (onCreateClicked == null) R.string.unfinished_schedules else R.string.unfinished_schedule),
            onClose = { dialog.dismiss() },
        )
        ScrollableColumnWithShadows(modifier = Modifier.weight(1f, fill = false)) {
            UnfinishedScheduleRows(dialog, supervisorTitle, schedules, onScheduleSelected)
        }
        DialogFooter { DialogFooterContent(onCreateClicked, dialog) }
    }
}

/**
 * One schedule's row of the dialog in its compiled form (ComposeBlockLambda's restart): a tap closes
 * the dialog and hands the schedule on.
 */
fun UnfinishedScheduleListDialog.CrewDetailSection(supervisorTitle: String, schedule: Schedule2, onScheduleSelected: (Schedule2) -> Unit,
                                                   composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
    composer.compose { UnfinishedScheduleRows(this, supervisorTitle, listOf(schedule)) { onScheduleSelected(schedule) } }

/** One row per schedule: its date, crew and supervisor; a tap closes the dialog and opens it. */
@Composable
private fun UnfinishedScheduleRows(
    dialog: UnfinishedScheduleListDialog,
    supervisorTitle: String,
    schedules: List<Schedule2>,
    onScheduleSelected: (Int) -> Unit,
) {
    schedules.forEach { item ->
        Column(
            modifier = Modifier.fillMaxWidth().clickable {
                dialog.dismiss()
                onScheduleSelected(item.id)
            }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(text = item.dateTitle, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            item.crewName?.let { Text(text = it, fontSize = 14.sp) }
            item.supervisorName?.let { Text(text = "$supervisorTitle: $it", fontSize = 14.sp, color = ThemeColors.labelColor) }
        }
        HorizontalDivider()
    }
}
