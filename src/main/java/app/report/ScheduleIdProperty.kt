/*
 * Gets or sets a PhasesSchedule's schedule_id and changes the passed object in place.
 */
package app.report

import com.alritor.crewtracksandroid.models.PhasesSchedule

object ScheduleIdProperty{
    fun get(job:PhasesSchedule):Int=job.schedule_id
    fun set(job:PhasesSchedule,value:Int){
        job.schedule_id=value
    }
}
