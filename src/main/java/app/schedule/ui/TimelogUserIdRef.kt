/*
 * Shared singleton holding the property reference to Timelog's user_id.
 */
package app.schedule.ui

object TimelogUserIdRef {
    val instance = com.alritor.crewtracksandroid.models.Timelog::user_id
}
