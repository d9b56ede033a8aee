/*
 * Assigns one number of seconds on a job item to every user in a list at once, showing the dialog
 * and saving each user's share. layoutContent picks the new dialog or the older row by feature
 * flag and passes both of them the seconds bounds. assignSeconds checks each user's free time and
 * builds an AllocationEntry per user. If everyone fits, it saves each entry through
 * saveAllocation, reports through onTimeMassAllocated and dismisses. Otherwise it asks for
 * confirmation and hands the capped entries to AllocationConfirmListener. secondsAllocatedPerUser
 * is a map shared with the caller, which this class both reads and trims.
 */
package app.schedule2

import app.util2.findFirstAndRegister

import android.annotation.SuppressLint
import android.app.AlertDialog
import androidx.compose.runtime.Composable
import app.featureflags.AppState
import app.pelvirio.DialogClickListener
import app.util2.toLocaleDouble
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import io.realm.Realm
import ui.dialog.DialogExtensions
import kotlin.math.roundToInt

/* This file contains the mass time assignment dialog and handles the dialog
flow and the saving of each individual assignment. */

@SuppressLint("ValidFragment")
class AllocationDialogFragment(
    val activity: AlritorActivity,
    private val users: ArrayList<User>,
    private val job: Job,
    val jobItem: Phase,
    private val minHours: Double,
    private val maxHours: Double,
    private val extraSeconds: Int,
    private val userTimeInfo: Map<Int, UserTimeInfo>,
    val secondsAllocatedPerUser: MutableMap<Int, Int>,
    val onTimeMassAllocated: ((Phase, Int) -> Unit)
) : DialogExtensions() {

    override fun getTag() = title
    /**
     * Read once when the fragment is built; false when no schedule is selected, which sends every
     * user down the full-day, timelog-rewriting path.
     */
    val timeclockEnabled = AppState.selectedSchedule?.feature_timeclock ?: false

    private val title = "MassTimeAssignmentDialog"

    @Composable
    override fun layoutContent(x: Float, y: Float) {
            // Hours become whole seconds floored at 0, and the upper bound also gets extraSeconds:
            // minHours 1.5 gives 5400, maxHours 2.0 with extraSeconds 600 gives 7800.
            if (FeatureFlag.newDialogLayout.value) {
                showPhaseDialog(
                    job,
                    jobItem,
                    (minHours * 3600).roundToInt().coerceAtLeast(0),
                    ((maxHours * 3600).roundToInt() + extraSeconds).coerceAtLeast(0),
                    extraSeconds,
                    this@AllocationDialogFragment
                )
            } else {
                showPhaseRow(
                    job,
                    jobItem,
                    (minHours * 3600).roundToInt().coerceAtLeast(0),
                    ((maxHours * 3600).roundToInt() + extraSeconds).coerceAtLeast(0),
                    extraSeconds,
                    this@AllocationDialogFragment
                )
            }
    }

     fun saveAllocation(user: User, phasesUser: PhasesUser?, seconds: Int) {
         // A zero count returns before Realm is opened, so an existing PhasesUser row and the
         // timelog stay as they were.
         if( seconds == 0 ) return
         AppState.selectedSchedule?.also { selectedSchedule ->
             val realm = Realm.getDefaultInstance()
             // The first transaction only inserts or updates the PhasesUser row; the timelog is
             // handled in a second transaction after this one commits.
             realm.beginTransaction()

             if (phasesUser == null) {
                 PhasesUser(
                     jobItem.id,
                     user.id,
                     selectedSchedule.id,
                     seconds
                 ).insert(realm)
             } else {
                 phasesUser.update(realm, PhasesUser::seconds, seconds)
             }
             realm.commitTransaction()

             if (!timeclockEnabled) {
                 val timelog = (realm.where(Timelog::class.java)
                         .equalTo("schedule_id", selectedSchedule.id)
                         .equalTo("user_id", user.id)).findFirstAndRegister() as? Timelog

                 // Clock-in is the schedule's date in epoch seconds, so the rebuilt timelog always
                 // starts at that instant.
                 val clockInS =  selectedSchedule.date.time / 1000
                 // Clock-out adds the new seconds to the timelog's existing total, or 0 without
                 // one: 3600 new seconds on a 1800-second timelog gives clockIn + 5400.
                 val clockOutS = clockInS + seconds + (timelog?.getTotalSeconds(selectedSchedule) ?: 0)

                 realm.beginTransaction()
                 // An existing timelog is reset in place, otherwise a new one is inserted for this
                 // user and schedule.
                 timelog?.resetData(realm, clockInS.toInt(), clockOutS.toInt(), 0, false)
                     ?: Timelog( user.id, clockInS.toInt(), clockOutS.toInt(), 0, null, false, selectedSchedule.id ).insert(realm)

                 realm.commitTransaction()
             }

             realm.close()
         }
     }

    fun assignSeconds(seconds: Int) {

        val realm = Realm.getDefaultInstance()

        val allocationEntries = mutableListOf<AllocationEntry>()
        val unsafeUserNames = mutableListOf<String>()

        for (user in users) {

            val userPhasesUser =
                (realm.where(PhasesUser::class.java)
                        .equalTo("user_id", user.id)
                        .equalTo("phase_id", jobItem.id)
                        .equalTo("schedule_id", AppState.getSelectedScheduleId())).findFirstAndRegister() as? PhasesUser

            // Seconds already stored on this job item for the user, 0 when no row exists.
            val numAllotedSecsToday = userPhasesUser?.seconds ?: 0
            // Without the timeclock a user may hold a full day of 86400 seconds; with it, only
            // their timelog seconds, or 0 when userTimeInfo has no entry.
            val availableSeconds = if(!timeclockEnabled) 86400 else userTimeInfo.get(user.id)?.timelogSeconds ?: 0
            val otherAllocatedSeconds = userTimeInfo.get(user.id)?.phasesUserTotalSeconds ?: 0
            // Falls back to extraSeconds when the shared map has no entry for this user.
            val secondsAllocatedToThisPhase = secondsAllocatedPerUser.get(user.id) ?: extraSeconds
            // Base that the new seconds are added onto: the stored seconds minus the share counted
            // for this item.
            val seconds0 = numAllotedSecsToday - secondsAllocatedToThisPhase
            // Largest amount the user can take: with 28800 available, 25200 allocated and 3600 on
            // this item, max1 is 7200.
            val max1 = availableSeconds - otherAllocatedSeconds + secondsAllocatedToThisPhase

            // Users who fit get the full request and lose their entry in the shared map; when no
            // row exists the request is stored as is.
            if (seconds <= max1) {
                if (secondsAllocatedPerUser.containsKey(user.id)) {
                    secondsAllocatedPerUser.remove(user.id)
                }
                allocationEntries.add(
                    AllocationEntry(
                        user,
                        userPhasesUser,
                        if (userPhasesUser == null) seconds else seconds0 + seconds
                    )
                )
            } else {
                // Users who don't fit are capped at max1, and max1 is also kept as
                // existingSeconds.
                allocationEntries.add(
                    AllocationEntry(
                        user,
                        userPhasesUser,
                        if (userPhasesUser == null) max1 else seconds0 + max1,
                        max1
                    )
                )
                // The list holds two items per capped user, the name and then the formatted hours,
                // which the message builder relies on.
                unsafeUserNames.add(user.display_name)
                unsafeUserNames.add(activity.getString(R.string.budget_dur, max1.toDouble() / 3600.0))
            }
        }

        // Nothing is saved unless every user fits; otherwise saving waits for the confirmation
        // dialog.
        if (unsafeUserNames.isEmpty()) {
            for (entry in allocationEntries) {
                if (entry.existingSeconds != null) {
                    secondsAllocatedPerUser[entry.user.id] = entry.existingSeconds
                }
                saveAllocation(entry.user, entry.phasesUser, entry.seconds)
            }
            // The callback gets the requested seconds, not the capped ones.
            onTimeMassAllocated(jobItem, seconds)
            dismiss()
        } else {
            var usersExceedAvailableTimeStr = ""
            for (index in unsafeUserNames.indices) {
                // Even indices are names followed by ": "; odd ones are the hours strings, parsed
                // back to a number and formatted with R.string.dollar, each ending a line.
                usersExceedAvailableTimeStr += if (index % 2 == 0) {
                    "${unsafeUserNames[index]}: "
                } else {
                    "${activity.getString(R.string.dollar, unsafeUserNames[index].toLocaleDouble())}\n"
                }
            }

            // The count is half the list size because each capped user adds two items.
            val msg = activity.getString(
                R.string.n_staff_have_available,
                unsafeUserNames.size / 2,
                seconds.toDouble() / 3600.0,
                usersExceedAvailableTimeStr
            )

            // Cancel goes to DialogClickListener and Assign to AllocationConfirmListener with a
            // copy of the entries; touching outside does not close it.
            AlertDialog.Builder(activity)
                .setTitle(R.string.confirm)
                .setMessage(msg)
                .setNegativeButton(
                    R.string.cancel,
                    DialogClickListener(this, 1)
                )
                .setPositiveButton(
                    R.string.assign,
                    AllocationConfirmListener(ArrayList(allocationEntries), this,seconds)
                ).show().setCanceledOnTouchOutside(false)
        }

        realm.close()
    }
}
