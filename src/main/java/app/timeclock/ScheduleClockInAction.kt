/*
 * Clocks a user in through the fragment's model and builds the event data according to kind.
 * Because data and schedule are typed Any, each kind casts them. Kind 0 expects ClockEventData and
 * a Schedule, and any other kind expects a User and GeofenceTimelogData. A mismatch throws
 * ClassCastException.
 */
package app.timeclock

import android.graphics.Bitmap
import app.geofence.GeofenceTimelogData
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class ScheduleClockInAction(
    private val fragment: TimeclockCommonFragment,
    private val data: Any,
    private val bitmap: Bitmap?,
    private val schedule: Any,
    private val callback: (() -> Unit)?,
    private val kind: Int,
) : () -> Unit {

    private fun scheduleClockIn() {
        val clockData = data as ClockEventData
        val schedule = schedule as Schedule

        // While the fragment reports a pending request, kind 0 returns without sending a clock-in.
        if (fragment.isRequestPending()) {
            return
        }

        // copy keeps every other field of the event and replaces only the photo and the time,
        // which is taken as now on the schedule's date.
        val clockEventData = clockData.copy(
            photo = bitmap,
            atTime = schedule.getNowOnScheduleDate()
        )

        fragment.model.clockIn(
            fragment.alritorActivity,
            clockEventData,
            callback
        )
    }

    private fun manualClockOut() {
        val user = data as User
        (fragment as TimeclockFragment).let {
            val clockEventData = ClockEventData(
                user,
                bitmap,
                it.model.currentTime,
                schedule as GeofenceTimelogData
            )

            // clock in
            it.model.clockIn(
                it.alritorActivity,
                clockEventData,
                callback
            )
            // Once the clock-in call has been made, the fragment is asked to confirm the mass
            // clock-out that the model reports as pending. This path needs the fragment to be a
            // TimeclockFragment.
            it.confirmMassClockOut(it.model.pendingMassClockOut())
        }
    }

    override fun invoke() {
        return when (kind) {
            0 -> scheduleClockIn()
            else -> manualClockOut()
        }
    }
}
