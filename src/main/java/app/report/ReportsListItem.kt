/*
 * A report row whose needsJobPicker copies the report's job_specific flag.
 */
package app.report

import com.alritor.crewtracksandroid.models.CustomReport

data class ReportsListItem(
    val customReportId: Int,
    val title: String,
    val needsJobPicker: Boolean,
    val model: CustomReport
)
