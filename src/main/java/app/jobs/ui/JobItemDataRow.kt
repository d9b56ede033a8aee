/*
 * Holds one selectable job item row, and phase returns the same object as jobItem.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.Phase

data class JobItemDataRow(
    val jobItem: Phase,
    val statusName: String?,
    var isSelected: Boolean,
    val key: Int
) {
    val phase: Phase get() = jobItem
}
