/*
 * Gets or sets a PhasesSchedule's phase_id and changes the passed object in place.
 */
package app.report

import com.alritor.crewtracksandroid.models.PhasesSchedule

object PhaseIdProperty{
    fun get(job:PhasesSchedule):Int=job.phase_id
    fun set(job:PhasesSchedule,value:Int){
        job.phase_id=value
    }
}
