package app.geofence

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Requests focus shortly after the content has been composed.
 */
class DelayedDismissAction(
    private val onDelayElapsed: FocusRequester
) {
    suspend fun run() {
        // Waits 100 ms so the focus target is attached before focus is requested.
        delay(100L)
        onDelayElapsed.requestFocus()
    }
}
