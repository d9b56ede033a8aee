/*
 * Gets or sets a CustomReport's job_specific flag and changes the passed report in place.
 */
package app.report

import com.alritor.crewtracksandroid.models.CustomReport

object JobSpecificFlag{
    fun get(customReport:CustomReport):Boolean =customReport.job_specific
    fun set(customReport:CustomReport,value:Boolean){
        customReport.job_specific=value
    }
}
