/*
 * Renders the schedule editor form in two hosts: inside DialogScaffold, or as a panel built
 * directly on a CreateScheduleDialog receiver. Both resolve the crew and supervisor labels from
 * nullable indices with prompt-string fallbacks. Both show dates with a UTC formatter. Both turn
 * date-picker picks into midnight-UTC Dates through convertDateFromDatePicker before calling
 * onDateSet. The caller owns the date, the selected indices and the callbacks that change them, so
 * these functions only map that state into ScheduleEditorFormContent.
 */
package app.schedule.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.scrollablePanel
import app.ui.compose2.defaultPadding
import app.theme.ThemeColors
import app.schedule.ui.DialogFooter
import app.ui2.DialogFooter as DialogFooterBar
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Crew
import com.alritor.crewtracksandroid.models.User
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Scaffold-hosted variant; closing the scaffold calls cancel on the form, and the footer's confirm
 * action runs onSave.
 */
@Composable
fun ScheduleEditorScreen(
    form: CreateScheduleDialog,
    onSave: () -> Unit,
    saveEnabled: Boolean,
    saveButtonTitle: Int?,
    showCrewSection: Boolean,
    showJobSection: Boolean,
    filterCrewsByLoggedInUser: Boolean,
    date: Date,
    onDateSet: (Date) -> Unit,
    crews: List<Crew>,
    selectedCrewIndex: Int?,
    onCrewSelected: (Int) -> Unit,
    supervisors: List<User>,
    selectedSupervisorIndex: Int?,
    onSupervisorSelected: (Int) -> Unit,
) {
    val context = LocalContext.current
    // UTC matches the midnight-UTC Dates from convertDateFromDatePicker. Picking March 5 stores
    // 00:00 UTC March 5; formatted in a UTC-5 zone that instant would read March 4.
    val dateFormatter = SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    // One label string is shared by the crew and supervisor rows.
    val dateLabel = stringResource(R.string._date_)

    // For the supervisor, a null index becomes -1, so getOrNull yields null and the select prompt
    // is shown, just as for an out-of-range index.
    DialogScaffold(
        title = stringResource(R.string.schedule),
        onClose = { form.cancel() },
        content = {
            ScheduleEditorFormContent(
                form = form, crews = crews, supervisors = supervisors,
                selectedCrewIndex = selectedCrewIndex, selectedSupervisorIndex = selectedSupervisorIndex,
                showCrewSection = showCrewSection,
                selectedCrewName = if (selectedCrewIndex != null) {
                    // getOrNull guards stale indices: index 3 with two crews gives null, so the
                    // prompt string shows instead of throwing.
                    crews.getOrNull(selectedCrewIndex)?.crew_name
                        ?: stringResource(R.string.select_crew)
                } else {
                    // No crew chosen yet, so the prompt stands in for a name.
                    stringResource(R.string.select_crew)
                },
                crewDateLabel = dateLabel,
                onCrewClick = onCrewSelected,
                showJobSection = showJobSection,
                selectedSupervisorName = supervisors.getOrNull(selectedSupervisorIndex ?: -1)?.display_name
                    ?: stringResource(R.string.select_wo_),
                supervisorDateLabel = dateLabel,
                onSupervisorClick = onSupervisorSelected,
                isSupervisorEnabled = filterCrewsByLoggedInUser,
                context = context,
                selectedDate = date,
                onDateSet = { year, month, day -> onDateSet(convertDateFromDatePicker(year, month, day)) },
                dateFormatter = dateFormatter,
            )
        },
        footer = {
            DialogFooter(
                titleResId = saveButtonTitle,
                onConfirm = onSave,
                isDestructive = saveEnabled,
            )()
        }
    )
}

// Midnight UTC of the day picked in a date picker.
internal fun convertDateFromDatePicker(year: Int, month: Int, day: Int): Date {
    // getInstance starts from the current moment; the zone must switch to UTC before set so the
    // fields below are read as UTC.
    val calendar = Calendar.getInstance()
    calendar.timeZone = TimeZone.getTimeZone("UTC")
    // month goes straight to Calendar, so it must be zero-based (0 is January); the time of day is
    // zeroed to midnight.
    calendar.set(year, month, day, 0, 0, 0)
    // The six-argument set leaves the current milliseconds in place; clearing them makes two picks
    // of the same day give equal Dates.
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

/**
 * Same form without DialogScaffold: builds its own rounded panel with a header, a scrolling body
 * and a footer bar, and uses the receiver dialog as the form.
 */
@Composable
fun CreateScheduleDialog.ScheduleEditorContent(
    onSave: () -> Unit,
    saveEnabled: Boolean,
    saveButtonTitle: Int?,
    showCrewSection: Boolean,
    showJobSection: Boolean,
    filterCrewsByLoggedInUser: Boolean,
    date: Date,
    onDateSet: (Date) -> Unit,
    crews: List<Crew>,
    selectedCrewIndex: Int?,
    onCrewSelected: (Int) -> Unit,
    supervisors: List<User>,
    selectedSupervisorIndex: Int?,
    onSupervisorSelected: (Int) -> Unit,
) {
    // RoundedCornerShape(6) rounds the corners by 6 percent, and clip keeps the panel background
    // inside them.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6))
            .background(ThemeColors.panelBackground)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        val context = LocalContext.current
        // Same UTC formatter as in ScheduleEditorScreen, so both hosts show the day that was
        // picked.
        val dateFormatter = SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val dateLabel = stringResource(R.string._date_)
        // Closing the header cancels the receiving dialog.
        DialogHeader(
            title = stringResource(R.string.schedule),
            onClose = { cancel() }
        )
        // Only the form body is inside scrollablePanel; the header and footer are siblings in the
        // Column around it.
        scrollablePanel(
            content = {
                Column(
                    modifier = Modifier
                        .padding(defaultPadding)
                        .padding(horizontal = 18.dp)
                ) {
                    // Inside these lambdas `this` is a layout scope, so the dialog is named
                    // through the labelled receiver.
                    ScheduleEditorFormContent(
                        form = this@ScheduleEditorContent, crews = crews, supervisors = supervisors,
                        selectedCrewIndex = selectedCrewIndex, selectedSupervisorIndex = selectedSupervisorIndex,
                        showCrewSection = showCrewSection,
                        selectedCrewName = if (selectedCrewIndex != null) {
                            // Same out-of-range fallback as in the scaffold variant.
                            crews.getOrNull(selectedCrewIndex)?.crew_name
                                ?: stringResource(R.string.select_crew)
                        } else {
                            stringResource(R.string.select_crew)
                        },
                        crewDateLabel = dateLabel,
                        onCrewClick = onCrewSelected,
                        showJobSection = showJobSection,
                        selectedSupervisorName = supervisors.getOrNull(selectedSupervisorIndex ?: -1)?.display_name
                            ?: stringResource(R.string.select_wo_),
                        supervisorDateLabel = dateLabel,
                        onSupervisorClick = onSupervisorSelected,
                        isSupervisorEnabled = filterCrewsByLoggedInUser,
                        context = context,
                        selectedDate = date,
                        onDateSet = { year, month, day -> onDateSet(convertDateFromDatePicker(year, month, day)) },
                        dateFormatter = dateFormatter,
                    )
                }
            }
        )
        // The value DialogFooter returns is invoked with the footer bar's scope here, whereas the
        // scaffold variant invokes it with no argument.
        DialogFooterBar {
            DialogFooter(
                titleResId = saveButtonTitle,
                onConfirm = onSave,
                isDestructive = saveEnabled,
            )(this)
        }
    }
}
