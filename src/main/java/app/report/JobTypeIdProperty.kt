/*
 * Gets or sets job_type_id on a CustomReportsJobType and changes the passed object in place.
 */
package app.report

import com.alritor.crewtracksandroid.models.CustomReportsJobType

object JobTypeIdProperty{
    fun get(customReport:CustomReportsJobType):Int =customReport.job_type_id
    fun set(customReport:CustomReportsJobType,value:Int){
        customReport.job_type_id=value
    }
}
