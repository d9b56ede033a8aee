/*
 * Exposes IndividualProduction.schedule_id as a singleton mutable property, delegating every get
 * and set call to the bound reference.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.IndividualProduction
import kotlin.reflect.KMutableProperty1

private val scheduleId = IndividualProduction::schedule_id

/** Mutable reference to [IndividualProduction.schedule_id]. */
object IndividualProductionScheduleIdProperty : KMutableProperty1<IndividualProduction, Int> by scheduleId
