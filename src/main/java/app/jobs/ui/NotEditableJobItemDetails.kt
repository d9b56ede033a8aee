/*
 * Pairs one job item phase with the status name its badge shows.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.Phase

data class NotEditableJobItemDetails(
    val jobItem: Phase,
    val statusName: String)
