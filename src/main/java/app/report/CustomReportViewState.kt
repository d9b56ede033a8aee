package app.report

/**
 * UI state for the report web view; a null url means nothing to show.
 */
data class CustomReportViewState(
    val url: String? = null,
    val working: Boolean = false,
    val errorMessage: String? = null,
    val networkAvailable: Boolean = true,
    val networkHasBeenAvailable: Boolean = false,
    val waitingForSync: Boolean = false
) {
    /** A finished run that gave neither a report URL nor an error. */
    val noResults: Boolean get() = !working && url == null && errorMessage == null
}
