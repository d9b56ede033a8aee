package app.timeclock

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * Coroutine that refreshes the shift seconds state once per second.
 */
suspend fun ClockLabelRefreshJob(
    stateHolder: ClockPunchDialogData,
    elapsedState: MutableIntState,
) {
    // The first refresh waits one second, leaving the initial value in place; the loop ends only
    // when the coroutine is cancelled.
    delay(1000)
    while (true) {
        elapsedState.intValue = stateHolder.getShiftSeconds()
        delay(1000)
    }
}
