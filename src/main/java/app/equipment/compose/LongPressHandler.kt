/*
 * Turns a long press on a row into the start of multi-select, but only when the list is editable
 * and is not showing the none option.
 */
package app.equipment.compose

import androidx.compose.ui.geometry.Offset

class LongPressHandler(
    private val scheduleGetter: EquipmentScheduleViewModel?,
    private val editable: Boolean,
    private val includeNone: Boolean,
    private val index: Int
) :
        Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        // A long press outside selection mode starts selecting this item
        if (scheduleGetter?.multiselectEnabled?.value == false) {
            if (editable && !includeNone) {
                scheduleGetter?.multiselectEnabled?.value = true
                scheduleGetter?.toggleSelection(index)
            }
        }
    }
}
