/*
 * Snapshot of the report page; by default the page and the list are Loading, every availability
 * flag is false, and every selection is null.
 */
package app.report

data class CustomReportPageState(
    val currentPage: ReportState = ReportState.Loading,
    val currentList: ReportState = ReportState.Loading,
    val reportListAvailable: Boolean = false,
    val jobListAvailable: Boolean = false,
    val reportAvailable: Boolean = false,
    val reportSelected: Int? = null,
    val reportTitle: String? = null,
    val jobSelected: Int? = null)
