package app.timeclock

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClockPunchTickerCoroutine(val data: ClockPunchDialogData, val delegate: MutableIntState) {
    // Refreshes the shown shift seconds once a second until cancelled
    suspend fun CoroutineScope.tick () {
        // The first read waits a full second, so the initial value has to come from the caller.
        delay(1000)
        // Loops until the coroutine is cancelled; delay is the cancellation point.
        do {
            val index = data.getShiftSeconds()
            delegate.intValue = index
            delay(1000)
        } while (true)
    }
}
