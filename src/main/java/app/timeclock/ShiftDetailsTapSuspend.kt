/*
 * Suspends inside a pointer-input block while watching for taps. A long press goes to
 * ShiftDetailsCallback with selector 4, and a tap goes to ShiftTapAction with the action and
 * selector 2.
 */
package app.timeclock

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.components.ShiftTapAction
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment

suspend fun PointerInputScope.shiftDetailsTapSuspend(sender: ShiftDetailsListFragment, item: Int, action: Function0<Unit>) {
    detectTapGestures(
        onLongPress = ShiftDetailsCallback(sender, item, 4),
        onTap = ShiftTapAction(sender, item, action, 2)
    )
}
