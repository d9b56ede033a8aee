/*
 * Typed property reference to PhasesSchedule.schedule_id, for code expecting a KProperty1.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.reflect.KProperty1

val ScheduleIdAccessor: KProperty1<PhasesSchedule, Int> = PhasesSchedule::schedule_id
