/*
 * A suspend function object for a pointer input block: it ties the row at `lunchPosition` to
 * ShiftDetailsCallback kind 0 for a long press, which goes through the schedule unlock check, and
 * kind 1 for a tap.
 */
package app.timeclock

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment

class TapGestureCoroutine(
    private val fragment: ShiftDetailsListFragment,
    private val lunchPosition: Int,
): suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Long press starts selecting, a tap toggles the item while selecting
        scope.detectTapGestures(
            onLongPress = ShiftDetailsCallback(fragment, lunchPosition, 0),
            onTap = ShiftDetailsCallback(fragment, lunchPosition, 1),
        )
    }
}
