package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.schedule2.ScheduleUserDataRow
import widgets.ScheduleUserRow

/** The employee a job items list belongs to, with the hours: the head of the list. */
@Composable
fun ScheduleUserHeader(row: ScheduleUserDataRow, allowSelection: Boolean, modifier: Modifier) =
    ScheduleUserRow(row, true, modifier, allowSelection, {})
