/*
 * Routes geofence timelog data for a user list to the fragment: kind 0 clocks the users in and any
 * other kind clocks them out, with the callback passed through unchanged.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import app.geofence.GeofenceTimelogData

class TimelogDataHandler(
    @JvmField val fragment: TimeclockFragment,
    @JvmField val users: List<User>,
    @JvmField val kind: Int
) : (GeofenceTimelogData, () -> Unit) -> Unit {

    override fun invoke(timelogData: GeofenceTimelogData, callback: () -> Unit) {
        when (kind) {
            0 -> fragment.clockInWithTimelogData(users, timelogData, callback)
            else -> fragment.clockOutWithTimelogData(users, timelogData, callback)
        }
    }
}
