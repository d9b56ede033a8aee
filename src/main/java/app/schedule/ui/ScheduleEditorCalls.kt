package app.schedule.ui

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.models.Crew
import com.alritor.crewtracksandroid.models.User
import java.util.Date

/**
 * The schedule editor as CreateScheduleDialog names it: the error message id is the footer's
 * confirmation title, and the crew, supervisor and date switches open their sections.
 */
@Composable
internal fun showScheduleEditor(
    form: CreateScheduleDialog, onSave: () -> Unit, saveEnabled: Boolean, errorMessageId: Int?,
    allowSelectCrew: Boolean, allowSelectSupervisor: Boolean, allowSelectDate: Boolean, date: Date, onDateSet: (Date) -> Unit,
    crews: List<Crew>, selectedCrewIndex: Int?, onCrewSelected: (Int) -> Unit,
    supervisors: List<User>, selectedSupervisorIndex: Int?, onSupervisorSelected: (Int) -> Unit,
) = ScheduleEditorScreen(
    form, onSave, saveEnabled, errorMessageId, allowSelectCrew, allowSelectSupervisor, allowSelectDate, date, onDateSet,
    crews, selectedCrewIndex, onCrewSelected, supervisors, selectedSupervisorIndex, onSupervisorSelected,
)

/** The same editor in the older panel layout (ScheduleEditorContent). */
@Composable
internal fun showScheduleEditorLayout(
    form: CreateScheduleDialog, onSave: () -> Unit, saveEnabled: Boolean, errorMessageId: Int?,
    allowSelectCrew: Boolean, allowSelectSupervisor: Boolean, allowSelectDate: Boolean, date: Date, onDateSet: (Date) -> Unit,
    crews: List<Crew>, selectedCrewIndex: Int?, onCrewSelected: (Int) -> Unit,
    supervisors: List<User>, selectedSupervisorIndex: Int?, onSupervisorSelected: (Int) -> Unit,
) = form.ScheduleEditorContent(
    onSave, saveEnabled, errorMessageId, allowSelectCrew, allowSelectSupervisor, allowSelectDate, date, onDateSet,
    crews, selectedCrewIndex, onCrewSelected, supervisors, selectedSupervisorIndex, onSupervisorSelected,
)
