/*
 * Chooses which unfinished schedule list composable to show based on kind. Casts schedules to
 * Schedule2 and passes the dialog state, title and callbacks through unchanged.
 */
package app.schedule.ui

import androidx.compose.runtime.Composable

@Composable
fun ScheduleSelectionDialog(
    dialogState: UnfinishedScheduleListDialog?,
    supervisorTitle: String,
    schedules: List<Any>,
    onScheduleSelected: (Int) -> Unit,
    onDismiss: (() -> kotlin.Unit)?,
    kind: Int,
) {
    // Recomposes the selection list variant that created this scope.
    when (kind) {
        // Both branches assert dialogState is non-null, so a null value throws
        // NullPointerException here.
        0 -> UnfinishedScheduleList(
            dialogState!!,
            supervisorTitle,
            schedules as List<Schedule2>,
            onScheduleSelected,
            onDismiss,
        )
        else -> LegacyUnfinishedScheduleList(
            dialogState!!,
            supervisorTitle,
            schedules as List<Schedule2>,
            onScheduleSelected,
            onDismiss,
        )
    }
}
