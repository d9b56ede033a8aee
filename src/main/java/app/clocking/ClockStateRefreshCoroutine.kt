package app.clocking

import android.content.Context
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.services.ClockTrackingService
import io.realm.Realm

/**
 * One-shot background job that recomputes [ClockTrackingService.clockInExpirationDate] from the
 * most recent active clock-in and then starts or stops the foreground [ClockTrackingService]
 * accordingly.
 */
class ClockStateRefreshCoroutine(private val user: User, private val context: Context) {

    internal suspend fun run() {
        val realm = Realm.getDefaultInstance()
        val isClockedIn = try {
            ClockTrackingService.clockInExpirationDate = ClockServiceHelper.getClockInExpiration(realm, user)
            // A null expiration means no matching clock-in was found for this user.
            ClockTrackingService.clockInExpirationDate != null
        } finally {
            // The realm is closed before the service is started or stopped, so it is not held open
            // during those calls.
            realm.close()
        }
        if (isClockedIn) {
            ClockServiceHelper.startService(context, context.getString(R.string.reminder_still_clocked_in))
        } else {
            ClockServiceHelper.stopService(context)
        }
    }
}
