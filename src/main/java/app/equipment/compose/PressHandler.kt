/*
 * Handles a plain tap on a row. In multi-select mode it toggles that row's selection. Otherwise,
 * and also when there is no view model, it passes item.value, read at tap time, to onSchedule.
 */
package app.equipment.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

class PressHandler(
    private val scheduleGetter: EquipmentScheduleViewModel?,
    private val index: Int,
    private val onSchedule: (Any?) -> Unit,
    private val item: State<Any?>,
): Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        if (scheduleGetter?.multiselectEnabled?.value == true) {
            scheduleGetter?.toggleSelection(index)
        } else {

            onSchedule(item.value)

        }
    }
}
