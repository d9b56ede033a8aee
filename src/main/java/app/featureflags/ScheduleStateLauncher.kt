package app.featureflags

import com.alritor.crewtracksandroid.models.Schedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a coroutine body that passes every selected-schedule change to [onChange] on the main thread.
 */
fun selectedScheduleCollector(onChange: (Schedule?) -> Unit): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.Main) {
        AppState.scheduleFlow.collect { onChange(it) }
    }
}
