package timer

import kotlinx.coroutines.Job

/** The one running ticker that recomputes the timeclock totals every second (TimeclockViewModel2.onRefresh). */
object TimelogTimer {
    var job: Job? = null
}
