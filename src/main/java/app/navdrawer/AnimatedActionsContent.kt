/*
 * Builds an indented drawer section of report rows followed by at most one schedule action button,
 * all driven by flags and values in NavigationDrawerData. Each report row appears only when its
 * flag is true. Each row receives the current selectedPage and sends clicks to the same listener.
 * Custom schedule reports add one row each and attach their arguments in a Bundle. The action
 * button is chosen from scheduleAction, and three of its four types send clicks to the listener's
 * foreman dialog handler.
 */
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

@Composable
internal fun AnimatedActionsContent(uiState: NavigationDrawerData, listener: ActivityRef) {
    // ---------- REPORTS ----------
    Column(modifier = Modifier.padding(start = 32.dp)) {

        // Rows appear in the fixed order of these checks, and a false flag removes the row rather
        // than disabling it.
        if (uiState.timeClockEnabled)
            // The title depends on inEmployeeMode: main_menu_time_clock in employee mode,
            // time_clock_report_title otherwise.
            NavDrawerReportItem(
                icon = R.drawable.ic_time_clock,
                title = if (uiState.inEmployeeMode) R.string.main_menu_time_clock else R.string.time_clock_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
            )
        if (uiState.jobsEnabled)
            NavDrawerReportItem(
                icon = R.drawable.ic_jobs,
                title = R.string.job_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
            )
        // Time assignment and time entries share the ic_time_entries icon, so only their titles
        // tell them apart.
        if (uiState.timeAssignmentEnabled)
            NavDrawerReportItem(
                icon = R.drawable.ic_time_entries,
                title = R.string.time_assignment_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
            )
        if (uiState.timeEntriesEnabled)
            NavDrawerReportItem(
                icon = R.drawable.ic_time_entries,
                title = R.string.time_entries_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
            )
        if (uiState.productionEnabled)
            NavDrawerReportItem(
                icon = R.drawable.ic_production,
                title = R.string.production_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
            )
        if (uiState.equipmentEnabled)
            NavDrawerReportItem(
                icon = R.drawable.ic_equipment,
                title = R.string.equipment_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
            )
        if (uiState.notesEnabled)
            NavDrawerReportItem(
                icon = R.drawable.ic_notes,
                title = R.string.notes_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
            )
        if (uiState.materialsEnabled)
            NavDrawerReportItem(
                icon = R.drawable.ic_materials,
                title = R.string.materials_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
            )
        if (uiState.documentsEnabled)
            NavDrawerReportItem(
                icon = R.drawable.ic_documents,
                title = R.string.documents_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
            )
        if (uiState.miscEnabled)
            NavDrawerReportItem(
                icon = R.drawable.ic_misc,
                title = R.string.misc_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
            )
        // pelviRioEnabled controls the job sign-off row.
        if (uiState.pelviRioEnabled)
            NavDrawerReportItem(
                icon = R.drawable.ic_job_signoff,
                title = R.string.job_signoff_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
            )
        // Emits one row per custom report in list order, and an empty list adds none. Each row
        // passes schedules_report_title as its title resource alongside its own titleText.
        for (customReport in uiState.scheduleCustomReports) {
            NavDrawerReportItem(
                icon = customReport.iconRes,
                title = R.string.schedules_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
                titleText = customReport.title,
                itemArgs = Bundle().apply {
                    // Each custom row carries its customReportId plus forSchedule. The general
                    // schedule reports row below sets only forSchedule, so the two kinds differ in
                    // their arguments by the presence of customReportId.
                    putInt("customReportId", customReport.customReportId)
                    putBoolean("forSchedule", true)
                }
            )
        }
        // Placed after all custom reports, this row uses the generic ic_reports icon.
        if (uiState.scheduleReportsPageEnabled)
            NavDrawerReportItem(
                icon = R.drawable.ic_reports,
                title = R.string.schedules_report_title,
                selectedResult = uiState.selectedPage,
                onClickResult = listener,
                itemArgs = Bundle().apply {
                    putBoolean("forSchedule", true)
                }
            )
        // ---------- END REPORTS ----------

        // ---------- ACTIONS ----------
        when (uiState.scheduleAction) {
            // Locked shows an action-required button with a remembered no-op click, so tapping it
            // does nothing and the same lambda is reused across recompositions.
            ReportType.Locked -> {
                NavDrawerActionButton(
                    icon = R.drawable.ic_action_required,
                    title = R.string.action_required,
                    btnContentColor = ThemeColors.LunchStateTertiary,
                    btnColor = ThemeColors.LunchStatePrimary,
                    onClick = remember { {} },
                )
            }
            // Approve, SubmitAndApprove and Submit differ only in icon title. Each uses
            // LunchStateSecondary and calls handleForemanDialogAction with FOREMAN_FRAGMENT on the
            // listener.
            ReportType.Approve -> {
                NavDrawerActionButton(
                    icon = R.drawable.ic_person,
                    title = R.string.approved,
                    btnColor = ThemeColors.LunchStateSecondary,
                    onClick = {listener.handleForemanDialogAction(FOREMAN_FRAGMENT)},
                )
            }
            // SubmitAndApprove is labelled edit_needed, not with a submit or approve string.
            ReportType.SubmitAndApprove -> {
                NavDrawerActionButton(
                    icon = R.drawable.ic_person,
                    title = R.string.edit_needed,
                    btnColor = ThemeColors.LunchStateSecondary,
                    onClick = {listener.handleForemanDialogAction(FOREMAN_FRAGMENT)},
                )
            }
            ReportType.Submit -> {
                NavDrawerActionButton(
                    icon = R.drawable.ic_person,
                    title = R.string.submit,
                    btnColor = ThemeColors.LunchStateSecondary,
                    onClick = {listener.handleForemanDialogAction(FOREMAN_FRAGMENT)},
                )
            }
            // A null scheduleAction renders no button, leaving only the report rows.
            null -> {}
        }
        // -------- END ACTIONS ----------
    }
}
