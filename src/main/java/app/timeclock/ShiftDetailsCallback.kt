/*
 * One function object serves several row actions for the shift at `index`, and `kind` chooses the
 * action. Kinds 0 and 4 pass a follow-up callback to the fragment's unlock check. The other kinds
 * change the model's multiselect state.
 */
package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment

class ShiftDetailsCallback(
    private val fragment: ShiftDetailsListFragment,
    private val index: Int,
    private val kind: Int,
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 enters multiselect only through the kind 2 callback given to
            // `ifScheduleUnlocked`.
            0 -> fragment.ifScheduleUnlocked(fn = ShiftDetailsCallback(fragment, index, 2))
            1 -> {
                // Compares with true, so a null LiveData value counts as not multiselecting and
                // the tap does nothing.
                if (fragment.model.isMultiselecting.value == true)
                    fragment.model.toggleSelected(index)
            }
            2 -> {
                // Compares with false, so a null value neither enters multiselect nor selects the
                // row.
                if (fragment.model.isMultiselecting.value == false) {
                    fragment.model.enterMultiselect()
                    fragment.model.toggleSelected(index)
                }
            }
            3 -> {
                fragment.model.toggleSelected(index)
            }
            // Kind 5 falls to the else branch, which acts the same as kind 2.
            4 -> fragment.ifScheduleUnlocked(fn = ShiftDetailsCallback(fragment, index, 5))
            else -> {
                if (fragment.model.isMultiselecting.value == false) {
                    fragment.model.enterMultiselect()
                    fragment.model.toggleSelected(index)
                }
            }
        }
    }
}
