/*
 * Exposes PhasesSchedule.schedule_id as a singleton mutable property, delegating every call to the
 * bound reference.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.reflect.KMutableProperty1

private val scheduleId = PhasesSchedule::schedule_id

/** Mutable reference to [PhasesSchedule.schedule_id]. */
object PhasesScheduleIdProperty : KMutableProperty1<PhasesSchedule, Int> by scheduleId
