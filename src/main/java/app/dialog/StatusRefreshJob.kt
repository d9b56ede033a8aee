package app.dialog

import android.content.Context
import androidx.compose.runtime.MutableState
import app.sync.SyncState
import kotlinx.coroutines.delay

/**
 * Coroutine helper that periodically updates the formatted last sync time.
 */
suspend fun StatusRefreshJob(
    context: Context,
    status: SyncState,
    lastSyncFormatted: MutableState<CharSequence>
) {
    // Short initial delay before the first refresh, then the text is recomputed every 50 ms until
    // the calling coroutine is cancelled.
    delay(50)
    while (true) {
        lastSyncFormatted.value =
            SyncStatusDialogs.formatRelativeTime(context, status.lastContact)
        delay(50)
    }
}
