/*
 * Toggles selection of the row at index only while multi-select is on. Otherwise, or with no view
 * model, a tap does nothing.
 */
package app.equipment.compose

class TapHandler(private val scheduleGetter: EquipmentScheduleViewModel?, private val index: Int) :
        Function0<Unit> {
    override fun invoke() {
        if (scheduleGetter?.multiselectEnabled?.value == true) {
            scheduleGetter?.toggleSelection(index)
        }
    }
}
