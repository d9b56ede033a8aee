/*
 * Groups two user lists with an optional crew-lead user and a title string.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.User

internal data class RemovableEmployeesResult(
    val removable: List<User>,
    val notRemovable: List<User>,
    val crewLeadTryingToBeRemoved: User?,
    val crewLeadTitle: String?,
)
