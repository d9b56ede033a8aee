/*
 * Click callback for the timeclock fragment: mode 0 hands the current details timelog to the
 * model, and any other mode starts clock-in for the details user when one is loaded.
 */
package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.EmployeeTimeclockFragment

class TimeclockClickAction(val fragment: EmployeeTimeclockFragment, val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> fragment.model.setTimelog(fragment.model.detailsLiveData.value?.timelog)
            else -> fragment.model.detailsLiveData.value?.user?.let { fragment.startClockIn(it) }
        }
    }
}
