/*
 * Groups a Phase with its parent job's name, a status-enabled flag, a nullable active status and a
 * list of status details.
 */
package app.schedule3

import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.Phase

data class JobItemData(
    val jobItem: Phase,
    val parentJobName: String,
    val statusEnabled: Boolean,
    val activeStatus: JobItemStatus?,
    val statuses: List<JobItemStatus.Details>
)
