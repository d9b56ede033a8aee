/*
 * Sets new clock-in and/or clock-out hours and minutes on each given timelog while keeping its
 * date, and saves each change through Realm against the schedule held by the fragment's model. The
 * caller supplies the dispatcher. After each timelog the work switches to the main dispatcher to
 * advance the dialog, so the dialog's maximum should equal the list size.
 */
package app.timeclock

import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

suspend fun massTimeAdjustCoroutine(
    timelogs: MutableList<Timelog>,
    adjustClockIn: Boolean,
    clockInHour: Int,
    clockInMinute: Int,
    fragment: ShiftDetailsListFragment,
    adjustClockOut: Boolean,
    clockOutHour: Int,
    clockOutMinute: Int,
    dialog: LoadingDialog
) {
    // The Realm instance opened here is closed when this function ends, and each edit runs in its
    // own transaction, so a failure part way leaves earlier timelogs already changed.
    val realm = Realm.getDefaultInstance()
    try {
    timelogs.forEach {
        if (adjustClockIn && it.isValid) {
            val clockInTime =
                Calendar.getInstance().apply { timeInMillis = (it.clock_in?.toInt()?.toLong() ?: 0) * 1000 }
            clockInTime.set(Calendar.HOUR_OF_DAY, clockInHour)
            clockInTime.set(Calendar.MINUTE, clockInMinute)

            val model = fragment.model
            // With no schedule on the model nothing is written, but the loop still advances the
            // progress below.
            model.schedule?.let { schedule ->
                realm.beginTransaction()
                // Converts back to whole seconds before storing.
                it.setClockIn(realm, schedule, (clockInTime.timeInMillis / 1000).toInt())
                realm.commitTransaction()
            }
        }

        // Clock-out is only rewritten for FINISHED timelogs, so shifts that are still open keep no
        // clock-out.
        if (adjustClockOut && it.isValid && it.status == Timelog.Status.FINISHED) {
            val clockOutTime =
                Calendar.getInstance().apply { timeInMillis = (it.clock_out?.toInt()?.toLong() ?: 0) * 1000 }
            clockOutTime.set(Calendar.HOUR_OF_DAY, clockOutHour)
            clockOutTime.set(Calendar.MINUTE, clockOutMinute)

            val model = fragment.model
            model.schedule?.let { schedule ->
                realm.beginTransaction()
                it.setClockOut(realm, schedule, (clockOutTime.timeInMillis / 1000).toInt())
                realm.commitTransaction()
            }
        }

        // Runs once per timelog whether or not anything was changed, so progress reaches the count
        // set by the launcher.
        withContext(Dispatchers.Main) {
            loadingProgressCoroutine(dialog)
        }
    }
    } finally {
        realm.close()
    }
}
