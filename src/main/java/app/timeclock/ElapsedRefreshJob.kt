package app.timeclock

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * Coroutine that refreshes the lunch seconds state once per second.
 */
suspend fun ElapsedRefreshJob(
    stateHolder: ClockPunchDialogData,
    elapsedState: MutableIntState,
) {
    // The first refresh waits one second, so the caller's initial value shows first; runs until
    // cancelled.
    delay(1000)
    while (true) {
        elapsedState.intValue = stateHolder.getLunchSeconds()
        delay(1000)
    }
}
