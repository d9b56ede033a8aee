/*
 * Mutable property reference to SchedulesUser.schedule_id, usable to read or set it on any
 * instance.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.SchedulesUser
import kotlin.reflect.KMutableProperty1

val ScheduleIdProperty2: KMutableProperty1<SchedulesUser, Int> = SchedulesUser::schedule_id
