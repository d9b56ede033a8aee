/*
 * Shared singleton holding the property reference to SchedulesUser's user_id.
 */
package app.schedule.ui

object SchedulesUserUserIdRef {
    val instance = com.alritor.crewtracksandroid.models.SchedulesUser::user_id
}
