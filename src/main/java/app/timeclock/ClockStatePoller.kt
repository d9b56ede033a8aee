package app.timeclock

import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.Timelog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Polling loop that refreshes the time data at the start of every minute,
// calling onUpdate only while at least one entry is clocked in or on lunch.
internal class ClockStatePoller(
    private val entries: List<Timelog>,
    private val onUpdate: (Map<Int, TimeData>) -> Unit,
    private val schedule: Schedule,
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // Idle minutes skip onUpdate, so observers keep the last published times.
            if (entries.any { it.isClockedIn || it.lunchInProgress }) {
                onUpdate(entries.associate { it.id to TimeData(it.getFinalNumSeconds(schedule), it.totalLunchSeconds) })
            }
            // Sleeps until the next wall-clock minute boundary: at 12:00:45.300, 60000 - 45300 =
            // 14700 ms.
            val msToNextMinute = 60_000L - (System.currentTimeMillis() % 60_000L)
            delay(msToNextMinute)
        }
    }
}
