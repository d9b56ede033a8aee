/*
 * Callback bound to one employee. Kind 0 finds that employee's row in a JobItemProductionData by
 * user id and returns its production converted with toLocaleDouble, or null if there is no such
 * row. Any other kind casts the argument to AlritorActivity and returns the result of
 * Timelog.openForUser.
 */
package app.production.support

import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import app.util2.toLocaleDouble

class EmployeeHoursFunction(
    val employee: User,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val data = o as JobItemProductionData
                data.employeeProduction.find { it.employee.id == employee.id }?.production?.toLocaleDouble()
            }
            else -> {
                Timelog.openForUser(employee, o as AlritorActivity)
            }
        }
    }
}
