/*
 * Gets or sets a CustomReport's is_primary flag and changes the passed report in place.
 */
package app.report

import com.alritor.crewtracksandroid.models.CustomReport

object PrimaryProperty{
    fun get(customReport:CustomReport):Boolean =customReport.is_primary
    fun set(customReport:CustomReport,value: Boolean){
        customReport.is_primary=value

    }
}
