/*
 * Installs tap detection on a pointer input scope for one list row. Long presses and plain taps go
 * to two handlers that share that row's index and view model.
 */
package app.equipment.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.JobDetails2(
    scheduleGetter: EquipmentScheduleViewModel?,
    editable: Boolean,
    includeNone: Boolean,
    index: Int,
    onSchedule: (Any?) -> Unit,
    item: MutableState<*>

) {

    detectTapGestures(
        onLongPress = LongPressHandler(scheduleGetter, editable, includeNone, index),
        onTap = PressHandler(scheduleGetter, index, onSchedule, item)
    )

}
