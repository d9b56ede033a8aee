/*
 * A no-argument click action whose kind picks one of six behaviours. Kind 0 and any unlisted kind
 * open the job-phase multiselect dialog, 1 selects every row the model currently holds, and 2
 * opens the employee multiselect. Kinds 3, 4 and 5 call the fragment's removeEmployees,
 * massAllocate and autoAllocate.
 */
package app.schedule2

import app.picker.EmployeeMultiselectConfig
import app.picker.JobPhaseMultiselectDialog
import com.alritor.crewtracksandroid.ui.timeAssignment.TimeAssignmentFragment

// Click actions of the time assignment screen, chosen by kind.
class TimeAssignmentActionHandler(
    val fragment: TimeAssignmentFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> JobPhaseMultiselectDialog(fragment.ctActivity).show(fragment.ctActivity)
            1 -> {
                val model = fragment.model
                @Suppress("UNCHECKED_CAST")
                val list = model.rows.value as List<ScheduleUserDataRow>?
                if (list != null) {
                    model.selectRows(list)
                }
            }
            2 -> EmployeeMultiselectConfig(fragment.requireActivity()).show(fragment.ctActivity)
            3 -> fragment.removeEmployees()
            4 -> fragment.massAllocate()
            5 -> fragment.autoAllocate()
            else -> JobPhaseMultiselectDialog(fragment.ctActivity).show(fragment.ctActivity)
        }
    }
}
