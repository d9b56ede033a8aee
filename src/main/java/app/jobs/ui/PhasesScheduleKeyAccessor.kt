/*
 * Reads PhasesSchedule.schedule_id, the same property as PhasesScheduleIdAccessor.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.PhasesSchedule

val PhasesScheduleKeyAccessor = PhasesSchedule::schedule_id
