/*
 * Builds a CustomReportViewModel from the stored ids and mode for whatever modelClass is asked
 * for, cast unchecked to T.
 */
package app.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CustomReportViewModelFactory(
    private val jobId: Int?,
    private val reportId: Int?,
    private val scheduleMode: Boolean
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CustomReportViewModel(jobId = jobId, reportId = reportId, scheduleMode = scheduleMode) as T
    }
}
