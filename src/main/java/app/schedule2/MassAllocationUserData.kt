package app.schedule2

import com.alritor.crewtracksandroid.models.User

/**
 * Timelog and unallocated seconds may be null, but allocatedSeconds is always set.
 */
data class MassAllocationUserData(
    val id: Int,
    val userName: String,
    val timelogSeconds: Int?,
    val allocatedSeconds: Int,
    val unallocatedSeconds: Int?,
    val user: User,
) {
    val userId: Int get() = id
    /** The seconds the user's timelog counts on the schedule. */
    val workedSeconds: Int? get() = timelogSeconds
}
