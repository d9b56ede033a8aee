/*
 * Copies the lunch seconds from source into the Compose int state once a second, after a first
 * one-second wait, and loops until the calling coroutine is cancelled.
 */
package app.timeclock

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun ClockTickCoroutine(source: ClockPunchDialogData, sink: MutableIntState) {
    delay(1_000L)

    while (true) {

        // Lunch
        var lunchSecondsInt = source.getLunchSeconds.invoke()

        sink.intValue = lunchSecondsInt

        delay(1_000L)
    }
}
