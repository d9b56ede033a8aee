/*
 * Feeds each value of AppState's schedule flow to a ScheduleCollector bound to the activity.
 */
package app.pdf.listeners

import app.featureflags.AppState
import com.alritor.crewtracksandroid.activities.AlritorActivity

suspend fun ActivityStateCollector(
    activity: AlritorActivity,
) {
    // Collecting never completes
    AppState.scheduleFlow.collect(ScheduleCollector(activity))
}
