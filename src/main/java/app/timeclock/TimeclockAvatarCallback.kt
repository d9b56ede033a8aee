/*
 * Acts as a one-argument callback that submits a clock event to the fragment's model, carrying its
 * stored user, index and geofence data together with the value it receives.
 */
package app.timeclock

import android.graphics.Bitmap
import app.geofence.GeofenceTimelogData
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class TimeclockAvatarCallback(
    private val fragment: TimeclockFragment,
    private val user: User,
    private val index: Int,
    private val imageLoader: GeofenceTimelogData,
    private val onDone: () -> Unit
) : Function1<Any?, Unit> {
    /**
     * p1 must be a Bitmap or null; any other value fails the cast. onDone is passed through to
     * submitClockEvent.
     */
    override fun invoke(p1: Any?) {
        fragment.model.submitClockEvent(fragment.clockContext(),
            ClockEventData(
                user,
                p1 as Bitmap?,
                index,
                imageLoader
            )
        , onDone)
    }
}
