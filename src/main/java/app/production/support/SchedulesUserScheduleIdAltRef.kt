/*
 * Exposes the SchedulesUser schedule_id property reference as one shared value.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.SchedulesUser

object SchedulesUserScheduleIdAltRef {
    val instance = SchedulesUser::schedule_id
}
