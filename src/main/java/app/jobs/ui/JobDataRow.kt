/*
 * Multiselect list row that pairs a job with its optional status; isSelected is mutable.
 */
package app.jobs.ui

import app.multiselect.MultiselectItem
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobStatus

public data class JobDataRow(override val multiselectId: Int, override var isSelected: Boolean, val job: Job, val status: JobStatus?)
:
    MultiselectItem
{
    val jobId: Int get() = job.id
    /** Unchecked rows show an empty checkbox. */
    val disableSelect: Boolean get() = !isSelected
    // Same value as disableSelect: true exactly when the row is unchecked.
    val disabled: Boolean get() = !isSelected
}
