/*
 * Exposes the PhasesSchedule schedule_id property reference as one shared value.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.PhasesSchedule

object PhasesScheduleScheduleIdRef {
    val instance = PhasesSchedule::schedule_id
}
