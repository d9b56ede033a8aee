/*
 * Bundles a job item with its status details, its active status if any, and a status-enabled flag.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.Phase

data class JobItemDetails(
    val jobItem: Phase,
    val statusEnabled: Boolean,
    val statusDetails: List<JobItemStatus.Details>,
    val activeStatus: JobItemStatus?
)
