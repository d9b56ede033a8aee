/*
 * Holds a mutable reflective reference to the schedule_id property of Timelog.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.Timelog
import kotlin.reflect.KMutableProperty1

object TimelogScheduleIdProperty {
    val instance: KMutableProperty1<Timelog, Int> = Timelog::schedule_id
}
