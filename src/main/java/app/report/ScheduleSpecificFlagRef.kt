/*
 * Also gets or sets a CustomReport's schedule_specific flag and changes the passed report in
 * place.
 */
package app.report

import com.alritor.crewtracksandroid.models.CustomReport

object ScheduleSpecificFlagRef{
    fun get(customReport:CustomReport):Boolean =customReport.schedule_specific
    fun set(customReport:CustomReport,value:Boolean){
        customReport.schedule_specific=value
    }
}
