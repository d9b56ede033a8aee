/*
 * Holds one reference to SchedulesUser's schedule_id property, so callers can pass it as a
 * KProperty1.
 */
package app.picker

import com.alritor.crewtracksandroid.models.SchedulesUser
import kotlin.reflect.KProperty1

internal object SchedulesUserScheduleIdProperty {
    val SCHEDULE_ID: KProperty1<SchedulesUser, Int> = SchedulesUser::schedule_id
}
