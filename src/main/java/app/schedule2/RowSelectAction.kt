/*
 * A no-argument action that hands the captured row to the fragment model's selectRows as a
 * one-element list; every kind value makes this same call.
 */
package app.schedule2

import com.alritor.crewtracksandroid.ui.timeAssignment.TimeAssignmentFragment

// Passes a single row to the view model.
class RowSelectAction(
    val fragment: TimeAssignmentFragment,
    val row: ScheduleUserDataRow,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.model.selectRows(listOf(row))
            else -> fragment.model.selectRows(listOf(row))
        }
    }
}
