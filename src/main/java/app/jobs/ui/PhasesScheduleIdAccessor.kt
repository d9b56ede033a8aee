package app.jobs.ui

import com.alritor.crewtracksandroid.models.PhasesSchedule

/**
 * Reads schedule_id. loadData matches it against the current schedule's id.
 */
val PhasesScheduleIdAccessor = PhasesSchedule::schedule_id
