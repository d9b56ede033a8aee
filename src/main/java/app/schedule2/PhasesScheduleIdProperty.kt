/*
 * Holds a reusable property reference to PhasesSchedule's schedule_id for typed queries.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesSchedule

object PhasesScheduleIdProperty {

    val scheduleIdProperty = PhasesSchedule::schedule_id
}
