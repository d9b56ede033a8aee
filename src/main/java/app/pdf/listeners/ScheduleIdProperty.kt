/*
 * Exposes Schedule::id as a reusable property reference.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.Schedule

object ScheduleIdProperty {
    val idProperty = Schedule::id
}
