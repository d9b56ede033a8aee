package app.schedule.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.models.Crew
import com.alritor.crewtracksandroid.models.User
import java.text.SimpleDateFormat
import java.util.Calendar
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

/**
 * The editor's form, drawn by DialogLayoutContent: the crew and supervisor pickers list the crews'
 * and supervisors' names, a picked name goes back as its index, and a picked date as its year,
 * month (zero-based) and day.
 */
@Composable
internal fun ColumnScope.ScheduleEditorFormContent(
    form: CreateScheduleDialog, crews: List<Crew>, supervisors: List<User>, selectedCrewIndex: Int?, selectedSupervisorIndex: Int?,
    showCrewSection: Boolean, selectedCrewName: String, crewDateLabel: String, onCrewClick: (Int) -> Unit,
    showJobSection: Boolean, selectedSupervisorName: String, supervisorDateLabel: String, onSupervisorClick: (Int) -> Unit,
    isSupervisorEnabled: Boolean, context: Context, selectedDate: Date, onDateSet: (Int, Int, Int) -> Unit, dateFormatter: SimpleDateFormat,
) {
    // Each name is a string of its own, and the picker hands back the very string it lists, so a
    // picked name is found by identity: of two crews (or supervisors) that show the same name, or
    // no name, the later one gives its own index.
    val crewNames = crews.map { String((it.crew_name ?: "").toCharArray()) }
    val supervisorNames = supervisors.map { String(it.display_name.toCharArray()) }
    DialogLayoutContent(
        showCrewSection, form.ScheduleCallbacks(), crewNames, selectedCrewIndex, selectedCrewName, { picked -> onCrewClick(crewNames.indexOfFirst { it === picked }) },
        showJobSection, supervisorNames, selectedSupervisorIndex, { picked -> onSupervisorClick(supervisorNames.indexOfFirst { it === picked }) },
        isSupervisorEnabled, context, selectedDate,
        { picked -> Calendar.getInstance().apply { time = picked }.let { onDateSet(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) } },
        dateFormatter,
    )(this)
}

/** The footer's button where the dialog lays out its footer itself, outside a row. */
@Composable
internal operator fun DialogFooter.invoke() = Row { this@invoke(this) }
