/*
 * Property reference to PhasesSchedule.schedule_id, used as the key when filtering links by
 * schedule.
 */
package app.pelvirio

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.reflect.KMutableProperty1

val PhasesScheduleScheduleIdProperty: KMutableProperty1<PhasesSchedule, Int> = PhasesSchedule::schedule_id
