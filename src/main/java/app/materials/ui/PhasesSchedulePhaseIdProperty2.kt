/*
 * References PhasesSchedule.phase_id; the job loader reads it from each schedule row.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.PhasesSchedule

internal val PhasesSchedulePhaseIdPropertyKt = PhasesSchedule::phase_id
