/*
 * Gets or sets a Phase's job_id and changes the passed phase in place.
 */
package app.report

import com.alritor.crewtracksandroid.models.Phase

object PhaseJobIdProperty{
    fun get(job:Phase):Int=job.job_id
    fun set(job:Phase,value:Int){
        job.job_id=value
    }
}
