/*
 * Groups a job with its status details, its optional active status and its item details.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobStatus

public data class JobDetailsDataRow(val job: Job, val jobStatusDetails: List<JobStatus.Details>, val activeJobStatus: JobStatus?, val jobItemsDetails: List<JobItemDetails>);
