/*
 * Waits 100 ms, then requests focus on the given requester.
 */
package app.geofence

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun delayedRefresh(controller: FocusRequester) {
    delay(100L)
    controller.requestFocus()
}
