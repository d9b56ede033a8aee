/*
 * Waits 100 ms, then retries starting the synchronizer with the next attempt number if the
 * activity still runs; otherwise logs and stops.
 */
package app.pdf.listeners

import app.analytics.ErrorReporter
import com.alritor.crewtracksandroid.activities.AlritorActivity
import kotlinx.coroutines.delay

internal suspend fun SyncRetryCoroutine(activity: AlritorActivity, attempt: Int) {
    ErrorReporter.log(activity.logTag, "Waiting 100ms before trying to start the synchronizer again")
    delay(100L)
    // Checked after the delay, since the activity may have stopped during the wait.
    if (activity.running) {
        activity.tryResumeSync(attempt + 1)
    } else {
        ErrorReporter.log(activity.logTag, "No longer active -- aborting sync service resume attempts")
    }
}
