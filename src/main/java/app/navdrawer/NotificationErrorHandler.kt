package app.navdrawer

import app.analytics.ErrorReporter

/** Error handler — sets error state flag and reports exception. */
class NotificationErrorHandler(private val viewModel: ScheduleViewModel) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {
        // Only the error flag is set; the list and cursor are kept for a retry.
        viewModel.loadingState.value = viewModel.state().copy(
            errorLoading = true
        )
        ErrorReporter.reportException("NotificationList", error)
    }
}
