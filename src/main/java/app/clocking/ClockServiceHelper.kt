/*
 * Manages a foreground clock-tracking service and its notification. launchRefresh starts
 * ClockStateRefreshCoroutine on the IO dispatcher. That coroutine calls getClockInExpiration, then
 * startService or stopService depending on whether an open clock-in was found. startService passes
 * the notification text as the "message" extra, and buildNotification makes an ongoing
 * notification from such a text. All times here are epoch seconds.
 */
package app.clocking

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.realm.equalTo
import app.util2.findFirstOrNull
import app.analytics.ErrorReporter
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.services.ClockTrackingService
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Static entry-points for starting/stopping [ClockTrackingService] with the correct API level.
 */
object ClockServiceHelper {

    /**
     * The launched coroutine is not tied to any lifecycle and its Job is discarded, so callers
     * cannot await or cancel the refresh.
     */
    @JvmStatic fun launchRefresh(context: Context, user: User) {
        // The refresh runs in a coroutine on the IO dispatcher, not on the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            ClockStateRefreshCoroutine(user, context).run()
        }
    }

    @JvmStatic fun buildNotification(context: Context, message: String): Notification {
        val intent = Intent(context, AlritorActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and later. With
        // request code 0 and the same intent, repeated calls resolve to the same PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE
        )
        // On Android 8 and later the notification only shows if a channel with this id has already
        // been created.
        val channelId = context.getString(R.string.alritor_notification_channel_id)
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSmallIcon(R.drawable.c_t_one_c)
            .setColor(ContextCompat.getColor(context, R.color.generic_ct_blue))
            .setColorized(true)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .build()
    }

    /**
     * Returns clock_in + 86400 for this user's newest timelog that has no clock_out and started
     * within the last 24 hours, or null if there is none. Example: now 1,000,000 gives a cutoff of
     * 913,600. An open timelog at 950,000 yields 1,036,400, while one at 900,000 is ignored.
     */
    @JvmStatic fun getClockInExpiration(realm: Realm, user: User): Int? {
        val now = (Date().time / 1000).toInt()
        // Date 24 hours(86400 seconds) ago
        // If user has not clocked out since that time, we display the service
        val nowMinusClockInTimeout = now - 86400
        // Sorting descending and taking the first row picks the latest open clock-in when several
        // match.
        return realm.where<Timelog>()
            .equalTo(TimelogUserIdProperty.USER_ID_PROPERTY, user.id)
            .isNull("clock_out")
            .greaterThan("clock_in", nowMinusClockInTimeout)
            .sort("clock_in", Sort.DESCENDING)
            .findFirstOrNull()?.clock_in?.plus(86400)
    }

    @JvmStatic fun startService(context: Context, message: String) {
        val intent = Intent(
            context, ClockTrackingService::class.java
        ).putExtra("message", message)
        try {
            // From Android 8, this must use startForegroundService, after which the service has to
            // call startForeground within a few seconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } catch (exception: Exception) {
            // Failures to start, such as platform background-start restrictions, are reported here
            // rather than thrown to the caller.
            ErrorReporter.reportException("ClockService", exception)
        }
    }

    @JvmStatic fun stopService(context: Context) {
        // Stopping when the service is not running has no effect.
        context.stopService(Intent(context, ClockTrackingService::class.java))
    }
}
