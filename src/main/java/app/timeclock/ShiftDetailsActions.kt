/*
 * Runs one of three shift-list actions on the fragment, chosen by caseIndex. Case 0 deletes the
 * selected shifts along with their phases users, case 1 opens the time adjustment dialog, and any
 * other value removes shifts through the fragment.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment

class ShiftDetailsActions(
    val fragment: ShiftDetailsListFragment, val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val model = fragment.model
                val schedule = model.schedule
                if (schedule != null) {
                    val selectedTimelogs = model.selectedShifts()

                    // Ids are taken off the selection here, before the timelogs are deleted below.
                    selectedTimelogs.forEach { item ->
                        model.selectedIds.remove(item.timelog.id)
                    }

                    // remove the associated phases users with the various timelogs
                    model.realm.beginTransaction()
                    // Every deletion shares one Realm transaction, committed once after all
                    // selected timelogs are handled.
                    selectedTimelogs.forEach { item ->
                        val userPhasesUsers =
                            model.realm.where(PhasesUser::class.javaObjectType)
                                .equalTo("user_id", item.timelog.user_id)
                                .equalTo("schedule_id", schedule.id)
                                .findAll()
                        userPhasesUsers.forEach { phasesUser ->
                            phasesUser.delete(model.realm)
                        }
                        item.timelog.delete(model.realm)
                    }
                    model.realm.commitTransaction()
                }

                // Runs whether or not a schedule was present.
                fragment.model.refresh()
            }
            1 -> fragment.showTimeAdjustDialog()
            else -> fragment.removeShifts()
        }
    }
}
