/*
 * Groups a job with its type, its optional active status and the details of its statuses.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobStatus
import com.alritor.crewtracksandroid.models.JobType

public data class JobData(val job: Job, val type: JobType, val activeStatus: JobStatus?, val statuses: List<JobStatus.Details>) {};
