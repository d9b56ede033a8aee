/*
 * Dispatches a timeclock mass action by selector. Values 0, 1 and 4 cancel the pending mass
 * action, and 2 and 3 call handleMassRevert. Value 5 opens the employee multiselect picker, 6
 * shows a please-wait message and 7 clocks out the selection. Any other value, such as 8 or 99,
 * lunches out the selection.
 */
package app.timeclock

import app.picker.EmployeeMultiselectConfig
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class TimeclockActions(val fragment: TimeclockFragment, val action: Int) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                fragment.model.cancelMassAction()
            }
            1 -> {
                fragment.model.cancelMassAction()
            }
            2 -> {
                fragment.model.handleMassRevert()
            }
            3 -> {
                fragment.model.handleMassRevert()
            }
            4 -> {
                fragment.model.cancelMassAction()
            }
            5 -> {
                EmployeeMultiselectConfig(fragment.alritorActivity).show(fragment.alritorActivity)
            }
            6 -> {
                fragment.alritorActivity.showMessage(R.string.status_please_wait)
            }
            7 -> {
                fragment.massClockOutFromSelection()
            }
            else -> {
                fragment.massLunchOutFromSelection()
            }
        }
    }
}
