/*
 * Receives geofence timelog data and forwards it to the timeclock fragment as a clock-in or a
 * clock-out. The user and the data are wrapped in ClockEventData, and the optional callback is
 * passed through unchanged. Action 0 clocks in; 1 and every other value clock out.
 */
package app.timeclock

import app.geofence.GeofenceTimelogData
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment

/**
 * Wrapper handler for geofence data processing
 */
class GeofenceDataHandler(private val fragment: TimeclockCommonFragment, private val modelData: User, private val action: Int) :
    Function2<GeofenceTimelogData, Function0<Unit>?, Unit> {
    override fun invoke(data: GeofenceTimelogData, callback: Function0<Unit>?) {
        when (action) {
            // The callback may be null. It is forwarded as is, so the fragment decides whether and
            // when to call it.
            0 -> fragment.performClockIn(
                ClockEventData(
                    modelData,
                    geofenceData = data
                ), callback
            )

            1 -> fragment.performClockOut(
                ClockEventData(
                    modelData,
                    geofenceData = data
                ), callback
            )

            else -> fragment.performClockOut(
                ClockEventData(
                    modelData,
                    geofenceData = data
                ), callback
            )
        }
    }
}
