package app.sync2

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.alritor.crewtracksandroid.sync.background.SyncWorker
import java.util.concurrent.TimeUnit

/**
 * Central place for enqueueing sync work with shared constraints.
 */
object SyncScheduler {
    /**
     * Enqueues a [SyncWorker] run tagged "sync", once or every two hours when [periodic] is set.
     * The run needs a connected network and a battery that is not low.
     */
    fun schedule(context: Context, periodic: Boolean) {
        val workManager = WorkManager.getInstance(context)
        val builder: WorkRequest.Builder<*, *> = if (periodic) {
            // A two-hour period is well above the 15-minute minimum WorkManager allows for
            // periodic work.
            PeriodicWorkRequestBuilder<SyncWorker>(2, TimeUnit.HOURS)
        } else {
            OneTimeWorkRequestBuilder<SyncWorker>()
        }
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()
        builder.setConstraints(constraints)
        // The "sync" tag lets callers find or cancel every sync request, including file uploads
        // tagged the same way.
        builder.addTag("sync")

        // Plain enqueue, not unique work, so each call adds another request alongside any that
        // already exist.
        workManager.enqueue(builder.build())
    }
}
