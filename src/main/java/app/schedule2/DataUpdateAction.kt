/*
 * Composable that renders one dialog entry for the item at index, using the cell form or the row
 * form.
 */
package app.schedule2

import androidx.compose.runtime.Composable

class DataUpdateAction(
    private val data: TimeAssignmentDialogData,
    private val index: Int,
    private val dialog: DialogCallbacks?,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke() {
        // caseIndex 0 selects the cell form; every other value, negatives included, falls through
        // to the row form.
        when (caseIndex) {
            0 -> {
        displayNameCell(
            data,
            index,
            dialog
        )
    }
            else -> {
        displayNameRow(
            data,
            index,
            dialog
        )
    }
        }
    }
}
