/*
 * Reads phase_id; loadData maps each schedule join row through it.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.PhasesSchedule

val PhasesSchedulePhaseIdAccessor = PhasesSchedule::phase_id
