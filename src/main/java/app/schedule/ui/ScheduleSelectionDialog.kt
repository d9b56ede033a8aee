package app.schedule.ui

import androidx.compose.runtime.Composable

@Composable
fun ScheduleSelectionDialog(
    dialogState: UnfinishedScheduleListDialog?,
    supervisorTitle: String,
    schedules: List<Any>,
    onScheduleSelected: Callback,
    onDismiss: (() -> kotlin.Unit)?,
    kind: Int,
) {
    // Recomposes the selection list variant that created this scope.
    when (kind) {
        // Both variants receive the same arguments, so kind only changes the layout, never the
        // data or callbacks.
        0 -> ScheduleSelectionList(
            dialogState,
            supervisorTitle,
            schedules,
            onScheduleSelected,
            onDismiss,
        )
        else -> ScheduleSelectionPage(
            dialogState,
            supervisorTitle,
            schedules,
            onScheduleSelected,
            onDismiss,
        )
    }
}
