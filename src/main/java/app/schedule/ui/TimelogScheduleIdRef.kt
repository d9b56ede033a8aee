/*
 * Shared singleton holding the property reference to Timelog's schedule_id.
 */
package app.schedule.ui

object TimelogScheduleIdRef {
    val instance = com.alritor.crewtracksandroid.models.Timelog::schedule_id
}
