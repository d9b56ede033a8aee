/*
 * Ticks once a second in a coroutine. While clocked in and off lunch, it copies the model's
 * current total seconds into totalDisplay. While clocked in and on lunch, it copies the timelog's
 * stored lunch seconds (0 when there is none) into lunchDisplay. While clocked out, both keep
 * their last values. Cancelling the coroutine ends run() at the delay.
 */
package app.timeclock

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alritor.crewtracksandroid.ui.timeclock.EmployeeTimeclockFragment

import kotlinx.coroutines.delay

// Updates the running total and lunch seconds once a second.
class TimeclockTicker(
    val fragment: EmployeeTimeclockFragment,
    val clockState: State<Boolean>,
    val lunchState: State<Boolean>,
    val totalDisplay: MutableState<Int>,
    val lunchDisplay: MutableState<Int>
) {
    suspend fun run() {
        while (true) {
            val state = clockState.value
            if (state && !lunchState.value) {
                val totalSeconds = fragment.model.currentTotalSeconds()
                totalDisplay.value = totalSeconds
            }

            if (clockState.value && lunchState.value) {
                val user = fragment.model.timeclockState.value
                val timelog = user?.timelog
                val data = timelog?.totalLunchSeconds ?: 0
                lunchDisplay.value = data
            }

            delay(1000L)
        }
    }
}
