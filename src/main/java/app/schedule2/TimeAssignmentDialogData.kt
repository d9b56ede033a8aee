/*
 * Holds the values onShown loads for the dialog in one snapshot; maxAvailableSeconds is the upper
 * bound it computed for the layout.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.User

data class TimeAssignmentDialogData(
    val user: User,
    val userPhoto: FileRecord?,
    val job: Job,
    val jobItem: Phase,
    val maxAvailableSeconds: Int,
    val timeclockEnabled: Boolean
)
