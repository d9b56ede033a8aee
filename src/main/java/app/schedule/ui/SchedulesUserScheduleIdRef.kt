/*
 * Shared singleton holding the property reference to SchedulesUser's schedule_id.
 */
package app.schedule.ui

object SchedulesUserScheduleIdRef {
    val instance = com.alritor.crewtracksandroid.models.SchedulesUser::schedule_id
}
