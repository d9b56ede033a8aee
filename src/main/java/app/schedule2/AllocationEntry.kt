/*
 * One user's pending write; in assignSeconds existingSeconds is set only for capped users.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.User

class AllocationEntry(
    val user: User,
    val phasesUser: PhasesUser?,
    val seconds: Int,
    val existingSeconds: Int? = null
)
