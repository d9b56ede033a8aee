/*
 * Pairs the selected custom report id with the selected job id; either may be null.
 */
package app.report

data class CustomReportState(val customReportId:Int?,val jobId:Int?)
