/*
 * Holds a reusable property reference to PhasesUser's schedule_id for typed queries.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser

object PhasesUserScheduleIdProperty5 {

    val scheduleIdProperty = PhasesUser::schedule_id
}
