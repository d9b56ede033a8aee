package app.state

import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase

/** The job item that the phase summary (PhaseSummaryContent) shows: its job, the item, the seconds it ends at, and whether it is complete. */
data class ComposeState2(val job: Job, val phase: Phase, val endSeconds: Int, val isComplete: Boolean)
