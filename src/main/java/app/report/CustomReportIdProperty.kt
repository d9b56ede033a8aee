/*
 * Gets or sets custom_report_id on a CustomReportsJobType and changes the passed object in place.
 */
package app.report

import com.alritor.crewtracksandroid.models.CustomReportsJobType

object CustomReportIdProperty{
    fun get(customReport:CustomReportsJobType):Int =customReport.custom_report_id
    fun set(customReport:CustomReportsJobType,value:Int){
        customReport.custom_report_id=value
    }
}
