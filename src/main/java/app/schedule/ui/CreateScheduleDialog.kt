/*
 * Dialog for creating a schedule. onShown loads crews and supervisors from Realm into state flows.
 * Content renders them in one of two editor layouts, chosen by a feature flag. Each picker
 * callback writes its flow and reruns validateSchedule, which sets the save button and the error
 * message. onSaveClicked builds the schedule in a Realm transaction from the chosen crew, date and
 * supervisor, hands it to onSave and dismisses. When the crew changes, updateAllowSelectSupervisor
 * must run before validateSchedule, because validation reads the permission it sets.
 */
package app.schedule.ui

import ui.dialog.DialogExtensions
import ui.dialog.SelectionState
import app.realm.equalTo
import app.realm.isNotEmpty
import app.featureflags.UserSession
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Crew
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * onSave receives the schedule just committed; onDialogClosed is run from onDismissed.
 */
class CreateScheduleDialog(
    internal val onSave: (Schedule?) -> Unit,
    internal val onDialogClosed: () -> Unit
) : DialogExtensions() {

    override val dialogTag = "CreateScheduleDialog"

    // State variables
    private val loading = MutableStateFlow(true)
    private val crews = MutableStateFlow<List<Crew>>(emptyList())
    private val supervisors = MutableStateFlow<List<User>>(emptyList())
    /**
     * Position of the chosen crew in crews; it is reset to 0 after loading, and an index past the
     * end makes save fall back to a default schedule.
     */
    internal val crewIndex = MutableStateFlow(0)
    /**
     * null means no supervisor is chosen; validateSchedule blocks saving for this only while
     * supervisor selection is allowed.
     */
    internal val supervisorIndex = MutableStateFlow<Int?>(null)
    internal val selectedDate = MutableStateFlow(Schedule.today())
    private val allowSelectCrew = MutableStateFlow(false)
    private val allowSelectSupervisor = MutableStateFlow(false)
    private val allowSelectDate = MutableStateFlow(false)
    /**
     * Starts false and is set only by validateSchedule, so save stays disabled until a validation
     * passes.
     */
    private val saveEnabled = MutableStateFlow(false)
    private val errorMessageId = MutableStateFlow<Int?>(null)

    /**
     * Does nothing without a logged-in user; otherwise the schedule is created and committed
     * before the callback and dismissal run.
     */
    fun onSaveClicked() {
        val user = UserSession.user ?: return
        val realm = Realm.getDefaultInstance()
        try {
            // getOrNull yields null when the crew list is empty or the index is out of range,
            // which selects the default-schedule branch below.
            val selectedCrew = crews.value.getOrNull(crewIndex.value)
            realm.beginTransaction()
            // The chosen supervisor is passed to the crew only when the crew has no assigned
            // supervisor; supervisorIndex null becomes -1, which getOrNull turns into null. If
            // there is no crew, or the crew's createSchedule returns null,
            // Schedule.newInstanceWithDefaults builds the schedule for the current user.
            val schedule =
                selectedCrew?.createSchedule(
                    selectedDate.value,
                    if (selectedCrew.assigned_supervisor != null) null
                    else supervisors.value.getOrNull(supervisorIndex.value ?: -1)
                ) ?: Schedule.newInstanceWithDefaults(
                    realm,
                    selectedDate.value,
                    user,
                    supervisors.value.getOrNull(supervisorIndex.value ?: -1)
                )
            realm.commitTransaction()

            // Runs after the commit but while the realm is still open, since the realm is closed
            // only in the finally block.
            onSave(schedule)
            dismiss()
        } finally {
            // The transaction is still open here only if something threw before the commit; it is
            // rolled back, then the exception propagates after the realm is closed.
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }
    }

    @Composable
    override fun Content(width: Float, height: Float) {
        // Each flow is collected as Compose state, so any change to these flows recomposes the
        // editor with the new values.
        val date by selectedDate.collectAsState()
        val crewsState = crews.collectAsState()
        val canSelectCrew by allowSelectCrew.collectAsState()
        val canSelectSupervisor by allowSelectSupervisor.collectAsState()
        val canSelectDate by allowSelectDate.collectAsState()
        val supervisorList by supervisors.collectAsState()
        val currentCrewIndex by crewIndex.collectAsState()
        val currentSupervisorIndex by supervisorIndex.collectAsState()
        val isSaveEnabled by saveEnabled.collectAsState()
        val currentErrorMessageId by errorMessageId.collectAsState()
        if (FeatureFlag.newDialogLayout.value) {
            // In both layouts, choosing a crew updates the supervisor permission before
            // validating, because validateSchedule reads allowSelectSupervisor.
            showScheduleEditor(
                this,
                onSave = this::onSaveClicked,
                saveEnabled = isSaveEnabled,
                errorMessageId = currentErrorMessageId,
                allowSelectCrew = canSelectCrew,
                allowSelectSupervisor = canSelectSupervisor,
                allowSelectDate = canSelectDate,
                date = date,
                onDateSet = {
                    selectedDate.value = it
                    validateSchedule()
                },
                crews = crewsState.value,
                selectedCrewIndex = currentCrewIndex,
                onCrewSelected = { index ->
                    crewIndex.value = index
                    updateAllowSelectSupervisor(crewsState.value.getOrNull(index))
                    validateSchedule()
                },
                supervisors = supervisorList,
                selectedSupervisorIndex = currentSupervisorIndex,
                onSupervisorSelected = {
                    supervisorIndex.value = it
                    validateSchedule()
                }
            )
        } else {
            showScheduleEditorLayout(
                this,
                onSave = this::onSaveClicked,
                saveEnabled = isSaveEnabled,
                errorMessageId = currentErrorMessageId,
                allowSelectCrew = canSelectCrew,
                allowSelectSupervisor = canSelectSupervisor,
                allowSelectDate = canSelectDate,
                date = date,
                onDateSet = {
                    selectedDate.value = it
                    validateSchedule()
                },
                crews = crewsState.value,
                selectedCrewIndex = currentCrewIndex,
                onCrewSelected = { index ->
                    crewIndex.value = index
                    updateAllowSelectSupervisor(crewsState.value.getOrNull(index))
                    validateSchedule()
                },
                supervisors = supervisorList,
                selectedSupervisorIndex = currentSupervisorIndex,
                onSupervisorSelected = {
                    supervisorIndex.value = it
                    validateSchedule()
                }
            )

        }
    }

    /** What the form's selection fields take from the dialog: the host that shows their pickers. */
    inner class ScheduleCallbacks {
        val selectionStyle: SelectionState? get() = lifecycleOwner
    }

    override fun getTag(): String = dialogTag

    override fun onDismissed() {
        onDialogClosed.invoke()
    }

    override fun onShown() {
        // The load runs on the IO dispatcher with its own Realm instance, opened and closed on
        // that thread.
        scope.launch(Dispatchers.IO) {
            val realm = Realm.getDefaultInstance()
            // copyFromRealm gives detached copies, so the lists stay usable after realm.close()
            // below. Crews are sorted by crew_name.
            val loadedCrews = realm.copyFromRealm(realm.where<Crew>().sort("crew_name").findAll())
            val loadedSupervisors = realm.copyFromRealm(realm.where<User>().findAll())
            realm.close()

            crews.value = loadedCrews
            supervisors.value = loadedSupervisors
            crewIndex.value = 0
            // The crew picker is enabled only when there is more than one crew to choose from.
            allowSelectCrew.value = loadedCrews.size > 1
            allowSelectDate.value = true
            // The first crew sets the supervisor permission; with no crews it passes null, so the
            // organization's setting decides.
            updateAllowSelectSupervisor(loadedCrews.getOrNull(0))
            validateSchedule()
            loading.value = false
        }
    }

    /**
     * Leaves the state unchanged if no organization or user is in the session, so save remains
     * disabled.
     */
    internal fun validateSchedule() {
        val organization = UserSession.organization ?: return
        val user = UserSession.user ?: return

        var duplicate = false
        // The duplicate check runs only while the date is selectable and the organization allows
        // just one schedule per day. It counts the current user's schedules as foreman on the
        // chosen date.
        if (allowSelectDate.value && !organization.app_schedule_creation_multiple_per_day) {
            val realm = Realm.getDefaultInstance()
            duplicate =
                realm.where<Schedule>().equalTo(Schedule::date, selectedDate.value)
                    .equalTo(Schedule::assigned_foreman, user.id).isNotEmpty()
            realm.close()
        }

        // Duplicate wins over the missing-supervisor warning. For example, with an existing
        // schedule on that day, save stays disabled with the duplicate message even if a
        // supervisor is chosen.
        if (duplicate) {
            saveEnabled.value = false
            errorMessageId.value = R.string.schedule_dialog_duplicate_warning

        } else if (allowSelectSupervisor.value && supervisorIndex.value == null) {
            saveEnabled.value = false
            errorMessageId.value = R.string.schedule_dialog_time_log_generation_due_forman_supervisor_warning
        } else {
            saveEnabled.value = true
            errorMessageId.value = null
        }
    }

    internal fun updateAllowSelectSupervisor(crew: Crew?) {
        // Allowed only when the crew has no assigned supervisor and the flag is true. The flag is
        // the crew's own setting, or the organization's when crew is null. For example, a crew
        // with an assigned supervisor gives false whatever its flag. With no crew and no
        // organization, null == true gives false.
        val allowSelectSupervisor = crew?.assigned_supervisor == null &&
                (
                        if (crew != null) crew.app_schedule_creation_select_supervisor
                        else UserSession.organization?.app_schedule_creation_select_supervisor
                    ) == true
        this.allowSelectSupervisor.value = allowSelectSupervisor
    }
}
