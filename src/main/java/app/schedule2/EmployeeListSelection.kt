package app.schedule2

import app.multiselect.MultiselectHeaderViewModel

/** The employee list's selection: the header's multiselect switches, and a row toggled by its index. */
interface EmployeeListSelection : MultiselectHeaderViewModel {
    fun toggle(index: Int)
}
