package app.timeclock

/** Progress of a long clock action on a timeclock page (e.g. a mass clock-in). */
data class LoadingState(val showProgress: Boolean = false, val progressValue: Int? = null, val progressLabel: String? = null)
