/*
 * Click callback for one timeclock row, with its mode fixed by the constructor used. The (data,
 * fragment) order opens the timespan editing page for the row's timelog, and the (fragment, data)
 * order selects the row's user.
 */
package app.timeclock

import android.os.Bundle
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.timeclock.EmployeeTimeclockFragment

class TimelogPageAction private constructor(val mode: Int, val fragment: EmployeeTimeclockFragment, val data: IndividualTimeclockData) : Function0<Unit> {

    constructor(fragment: EmployeeTimeclockFragment, data: IndividualTimeclockData) : this(1, fragment, data)

    constructor(data: IndividualTimeclockData, fragment: EmployeeTimeclockFragment) : this(0, fragment, data)

    override fun invoke() {
        when (mode) {
            0 -> {
                // A row without a timelog does nothing, and the id travels to the page in the
                // Bundle under timelog_id.
                data.timelog?.let {
                    fragment.requireAlritorActivity().setPage(
                        R.id.TimespanEditingFragment,
                        Bundle().apply { putInt("timelog_id", it.id) }
                    )
                }
            }
            else -> {
                fragment.selectUser(data.user, false)
            }
        }
    }
}
