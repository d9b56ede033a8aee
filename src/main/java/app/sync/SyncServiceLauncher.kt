/*
 * Starts the sync service with the given message in its "msg" intent extra.
 */
package app.sync

import android.content.Context
import android.content.Intent
import app.analytics.ErrorReporter
import com.alritor.crewtracksandroid.sync.SyncService

internal fun SyncService.Companion.sendSyncMessage(context: Context, message: Int) {
    try {
        val intent = Intent(context, SyncService::class.java).apply {
            putExtra("msg", message)
        }

        context.startService(intent)
    } catch (e: Exception) {
        // Failures are reported rather than thrown to the caller.
        ErrorReporter.reportException("SyncService", e)
    }
}
