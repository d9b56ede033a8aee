package app.jobs.ui

import app.multiselect.MultiselectRow
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobStatus

/**
 * A job list row whose selection flag can change while its identity stays fixed.
 */
public data class JobDataRow(override val multiselectId: Int, override var isSelected: Boolean, val job: Job, val status: JobStatus?)
:
    MultiselectRow
{}
