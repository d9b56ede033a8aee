/*
 * Reads and writes a Job's active flag, changing the passed job in place.
 */
package app.report

import com.alritor.crewtracksandroid.models.Job

object ActiveProperty{
    fun get(job:Job):Boolean=job.active
    fun set(job:Job,value:Boolean){
        job.active=value
    }
}
