/*
 * Shows and saves the time one employee has on one job item, found through the phase and user
 * tracker ids held in TimeAssignmentState. onShown loads the phase, job, user, timelog and
 * PhasesUser rows from Realm, works out the available seconds, and fills infoState and
 * secondsState. layoutContent collects both states and draws a cell or a row depending on the
 * feature flag. onSecondsChanged and save act on that same state, so save does nothing until
 * onShown has filled infoState.
 */
package app.schedule2

import app.realm.equalTo
import app.util2.findAllAndRegister
import app.util2.findFirstAndRegister
import app.util2.registerRealmIdRemapHandler

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.dialogstate.TimeAssignmentState
import app.featureflags.AppState
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import io.realm.Realm
import ui.dialog.DialogExtensions

class DialogCallbacks(
    phaseTrackerId: Int,
    userTrackerId: Int
) : DialogExtensions() {

    companion object {}

    override fun getTag(): String = title
    private val title = "TimeAssignmentDialog"

    /** Closes the dialog without saving. */
    fun close() = dismiss()

    /** The seconds the user picked in the dialog. */
    fun onSecondsChanged(seconds: Int) {
        // layoutContent collects this state, so a new value redraws the dialog.
        dialogState.secondsState.value = seconds
    }

    /**
     * Stores the picked seconds as the employee's PhasesUser row for the job item. Without
     * the timeclock the employee's timelog is rebuilt to span all of their assigned seconds.
     */
    fun save() {
        val schedule = AppState.selectedSchedule ?: return
        // Before onShown has loaded the data this returns without saving, and the dialog stays
        // open.
        val info = dialogState.infoState.value ?: return
        val seconds = dialogState.secondsState.value
        val realm = Realm.getDefaultInstance()
        // The PhasesUser write and the timelog rebuild share this one transaction, so they commit
        // together.
        realm.beginTransaction()
        val phasesUser = realm.where(PhasesUser::class.java).equalTo("user_id", info.user.id)
            .equalTo("schedule_id", schedule.id).equalTo("phase_id", info.jobItem.id).findFirst()
        if (phasesUser == null) {
            PhasesUser(info.jobItem.id, info.user.id, schedule.id, seconds).insert(realm)
        } else {
            phasesUser.update(realm, PhasesUser::seconds, seconds)
        }
        if (!info.timeclockEnabled) {
            // Summed after the upsert, so the new value is included and null seconds count as 0:
            // rows of 3600 and 1800 put clock-out at clockIn + 5400.
            val total = realm.where(PhasesUser::class.java).equalTo("user_id", info.user.id)
                .equalTo("schedule_id", schedule.id).findAll().sumOf { it.seconds ?: 0 }
            val clockIn = (schedule.date.time / 1000).toInt()
            val timelog = realm.where(Timelog::class.java).equalTo("schedule_id", schedule.id)
                .equalTo("user_id", info.user.id).findFirst()
            timelog?.resetData(realm, clockIn, clockIn + total, 0, false)
                ?: Timelog(info.user.id, clockIn, clockIn + total, 0, null, false, schedule.id).insert(realm)
        }
        realm.commitTransaction()
        realm.close()
        dismiss()
    }

    private val dialogState = TimeAssignmentState(
        phaseTrackerId,
        userTrackerId
    )

    @Composable
    override fun layoutContent(x: Float, y: Float) {
        val info = dialogState.infoState.collectAsState().value
        val seconds = dialogState.secondsState.collectAsState().value
        // Nothing is drawn until onShown has filled infoState.
        info?.also { info ->
            if (FeatureFlag.newDialogLayout.value) {
                displayNameCell(info, seconds, this@DialogCallbacks)
            } else {
                displayNameRow(info, seconds, this@DialogCallbacks)
            }
        }
    }

    override fun onShown() {
        dialogState .apply {
            AppState.selectedSchedule?.also { schedule ->
                val realm = Realm.getDefaultInstance()

                // Each missing phase, job or user closes Realm and returns, leaving infoState null
                // so nothing is drawn.
                val phase = (realm.where(Phase::class.java).equalTo("id", phaseTracker.modelId)).findFirstAndRegister()?.also { it.registerRealmIdRemapHandler() } as? Phase ?: run { realm.close(); return }

                val job = (realm.where(Job::class.java).equalTo("id", phase.job_id )).findFirstAndRegister()?.also { it.registerRealmIdRemapHandler() } as? Job ?: run { realm.close(); return }

                val user = (realm.where(User::class.java).equalTo("id", userTracker.modelId )).findFirstAndRegister()?.also { it.registerRealmIdRemapHandler() } as? User ?: run { realm.close(); return }

                val timelog = ((realm.where(Timelog::class.java).equalTo("user_id", user.id)).equalTo("schedule_id", schedule.id)).findFirstAndRegister() as? Timelog

                val phasesUsers = ((realm.where(PhasesUser::class.java).equalTo("user_id", user.id)).equalTo("schedule_id", schedule.id)).findAllAndRegister()

                val phasesUser = phasesUsers.firstOrNull { it.phase_id == phase.id }

                // The timelog's rounded final seconds, or 0 when the user has no timelog for this
                // schedule.
                val allottedTime = timelog?.getFinalNumRoundedSeconds(schedule) ?: 0

                val total = phasesUsers.sumBy{ it.seconds ?: 0 }

                remainingSeconds = allottedTime - (phasesUser?.seconds ?: 0)

                // With the timeclock the limit is the allotted time minus seconds on other items:
                // 28800 allotted, 10800 total and 3600 here gives 21600. Without it, 86400 minus
                // remainingSeconds.
                val availableSeconds = if (schedule.feature_timeclock) {
                    allottedTime - (total - (phasesUser?.seconds ?: 0))
                } else 86400 - remainingSeconds

                infoState.value = TimeAssignmentDialogData (
                    user = user,
                    userPhoto = timelog?.getMostRecentAvailablePhoto(realm),
                    job = job,
                    jobItem = phase,
                    maxAvailableSeconds = availableSeconds,
                    timeclockEnabled = schedule.feature_timeclock
                )
                // The picker starts at the stored seconds, or 0 when no row exists.
                secondsState.value = phasesUser?.seconds ?: 0

                realm.close()
            }
        }
    }
}
