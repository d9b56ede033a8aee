/*
 * References PhasesSchedule.schedule_id, the field the job loader filters by the selected
 * schedule.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.PhasesSchedule

internal val PhasesScheduleScheduleIdPropertyKt = PhasesSchedule::schedule_id
