/*
 * Property reference to PhasesSchedule.phase_id, read to collect the phase ids of a schedule.
 */
package app.pelvirio

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.reflect.KMutableProperty1

val PhasesSchedulePhaseIdProperty: KMutableProperty1<PhasesSchedule, Int> = PhasesSchedule::phase_id
