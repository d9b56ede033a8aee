/*
 * Sends one schedule row and its job items to either the section or the list composable. Whichever
 * one is chosen gets the same six arguments, unchanged and in the same order.
 */
package app.materials.ui2

import androidx.compose.runtime.Composable
import app.ui2.JobItemsList
import app.ui2.JobItemsSection

// kind 0 selects the section layout, any other value the list layout.
@Composable
fun JobAssignContent(
    data: MaterialsScheduleDataRow,
    jobItems: List<JobItemData>,
    isEnabled: Boolean,
    isLast: Boolean,
    assign: app.materials.ui.ActionDispatcher,
    addJob: MaterialsMenuAction,
    kind: Int
) {
    if (kind == 0) {
        JobItemsSection(data, jobItems, isEnabled, isLast, assign, addJob)
    } else {
        JobItemsList(data, jobItems, isEnabled, isLast, assign, addJob)
    }
}
