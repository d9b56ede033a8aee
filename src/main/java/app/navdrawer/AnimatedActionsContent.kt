package app.navdrawer

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ThemeColors

/**
 * Builds the drawer's report entries followed by at most one schedule action button, both indented
 * 32dp.
 */
@Composable
private fun AnimatedActionsContent(uiState: NavigationDrawerData, listener: ClickHandler) {
    // ---------- REPORTS ----------
    Column(modifier = Modifier.padding(start = 32.dp)) {

        // Each fixed report is shown only when its flag is on, and entries appear in this order.
        if (uiState.timeClockEnabled)
            NavDrawerReportItem(
                iconRes = R.drawable.ic_time_clock,
                textRes = if (uiState.inEmployeeMode) R.string.main_menu_time_clock else R.string.time_clock_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
            )
        if (uiState.jobsEnabled)
            NavDrawerReportItem(
                iconRes = R.drawable.ic_jobs,
                textRes = R.string.job_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
            )
        // Time assignment and time entries share one icon and differ only in their title.
        if (uiState.timeAssignmentEnabled)
            NavDrawerReportItem(
                iconRes = R.drawable.ic_time_entries,
                textRes = R.string.time_assignment_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
            )
        if (uiState.timeEntriesEnabled)
            NavDrawerReportItem(
                iconRes = R.drawable.ic_time_entries,
                textRes = R.string.time_entries_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
            )
        if (uiState.productionEnabled)
            NavDrawerReportItem(
                iconRes = R.drawable.ic_production,
                textRes = R.string.production_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
            )
        if (uiState.equipmentEnabled)
            NavDrawerReportItem(
                iconRes = R.drawable.ic_equipment,
                textRes = R.string.equipment_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
            )
        if (uiState.notesEnabled)
            NavDrawerReportItem(
                iconRes = R.drawable.ic_notes,
                textRes = R.string.notes_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
            )
        if (uiState.materialsEnabled)
            NavDrawerReportItem(
                iconRes = R.drawable.ic_materials,
                textRes = R.string.materials_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
            )
        if (uiState.documentsEnabled)
            NavDrawerReportItem(
                iconRes = R.drawable.ic_documents,
                textRes = R.string.documents_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
            )
        if (uiState.miscEnabled)
            NavDrawerReportItem(
                iconRes = R.drawable.ic_misc,
                textRes = R.string.misc_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
            )
        if (uiState.pelviRioEnabled)
            NavDrawerReportItem(
                iconRes = R.drawable.ic_job_signoff,
                textRes = R.string.job_signoff_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
            )
        // One entry per schedule custom report, all sharing one title resource, told apart by
        // itemTitle and the id in their page args.
        for (customReport in uiState.scheduleCustomReports) {
            NavDrawerReportItem(
                iconRes = customReport.iconRes,
                textRes = R.string.schedules_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
                itemTitle = customReport.title,
                pageArgs = Bundle().apply {
                    // The page reads these keys to choose which custom report to open and to scope
                    // it to schedules.
                    putInt("customReportId", customReport.customReportId)
                    putBoolean("forSchedule", true)
                }
            )
        }
        // The general schedule reports page takes the same forSchedule flag but no report id, and
        // comes after the custom entries.
        if (uiState.scheduleReportsPageEnabled)
            NavDrawerReportItem(
                iconRes = R.drawable.ic_reports,
                textRes = R.string.schedules_report_title,
                selectedPage = uiState.selectedPage,
                listener = listener,
                pageArgs = Bundle().apply {
                    putBoolean("forSchedule", true)
                }
            )
        // ---------- END REPORTS ----------

        // ---------- ACTIONS ----------
        when (uiState.scheduleAction) {
            ScheduleAction.OWNER_ACTIONS -> {
                // This button's callback does nothing when pressed; remember keeps the same lambda
                // instance across recompositions.
                NavDrawerActionButton(
                    iconRes = R.drawable.ic_action_required,
                    textRes = R.string.action_required,
                    iconColor = ThemeColors.LunchStateTertiary,
                    backgroundColor = ThemeColors.LunchStatePrimary,
                    actionCallback = remember { {} },
                )
            }
            // All three foreman states open the same foreman dialog and differ only in their
            // label.
            ScheduleAction.FOREMAN_SUBMITTED_DIFFERENT_ACTIONS -> {
                NavDrawerActionButton(
                    iconRes = R.drawable.ic_person,
                    textRes = R.string.approved,
                    iconColor = ThemeColors.LunchStateSecondary,
                    actionCallback = {listener.handleForemanDialogAction(FOREMAN_FRAGMENT)},
                )
            }
            ScheduleAction.FOREMAN_EDIT_DIFFERENT_ACTIONS -> {
                NavDrawerActionButton(
                    iconRes = R.drawable.ic_person,
                    textRes = R.string.edit_needed,
                    iconColor = ThemeColors.LunchStateSecondary,
                    actionCallback = {listener.handleForemanDialogAction(FOREMAN_FRAGMENT)},
                )
            }
            ScheduleAction.FOREMAN_ACTIONS -> {
                NavDrawerActionButton(
                    iconRes = R.drawable.ic_person,
                    textRes = R.string.submit,
                    iconColor = ThemeColors.LunchStateSecondary,
                    actionCallback = {listener.handleForemanDialogAction(FOREMAN_FRAGMENT)},
                )
            }
            null -> {}
        }
        // -------- END ACTIONS ----------
    }
}
