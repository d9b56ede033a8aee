package app.jobs.ui

import com.alritor.crewtracksandroid.models.Job

/**
 * One job with the item details shown for it; statusName is optional and defaults to null.
 */
data class NotEditableDataRow(val job: Job, val notEditableJobItemDetails: List<NotEditableJobItemDetails>,
val statusName: String? = null) {
    /** The item details under the name the job details body reads them. */
    val jobItemDetails: List<NotEditableJobItemDetails> get() = notEditableJobItemDetails
}
