package app.schedule2

import com.alritor.crewtracksandroid.ui.timeAssignment.TimeAssignmentFragment

// Click actions of the time assignment screen, chosen by kind.
class TimeAssignmentActionHandler(
    val fragment: TimeAssignmentFragment,
    val kind: Int,
) : () -> Unit {
    /**
     * Kinds outside 0 to 5 behave like kind 0.
     */
    override fun invoke() {
        when (kind) {
            0 -> L3.p_2(fragment.k()).k(fragment.k())
            1 -> {
                val model = fragment.model
                @Suppress("UNCHECKED_CAST")
                val list = model.rows.d() as List<ScheduleUserDataRow>?
                if (list != null) {
                    model.selectRows(list)
                }
            }
            2 -> L3.a_2(fragment.k()).k(fragment.k())
            3 -> fragment.removeEmployees()
            4 -> fragment.massAllocate()
            5 -> fragment.autoAllocate()
            else -> L3.p_2(fragment.k()).k(fragment.k())
        }
    }
}
