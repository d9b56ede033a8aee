package app.timeclock

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.Date

// Refreshes the lunch total, then waits until the start of the next minute
suspend fun CoroutineScope.updateLunchTime(viewModel: ShiftDetailsViewModel, lunchSecondsState: MutableState<Int>) {
    while (this.isActive) {
        lunchSecondsState.value = viewModel.timelogDetail?.totalLunchSeconds ?: 0
        // Sleeps to the next minute boundary, e.g. at 12:00:45.300 the wait is 14700 ms, so
        // updates land on whole minutes.
        delay(1000L * 60L - Date().time%(1000L*60L))
    }
}
