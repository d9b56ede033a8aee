package app.schedule2

import R0.PointerInputScope
import X.detectTapGestures
import app.equipment.compose.FocusClearAction
import app.functions.FocusManagerHolder

@Suppress("NOTHING_TO_INLINE")
suspend inline fun PointerInputScope.tapGestureCoroutine2(gestureState: FocusManagerHolder) {
    // A tap clears focus through FocusClearAction. Case 9 selects its branch.
    detectTapGestures(onTap = FocusClearAction(gestureState, 9))
}
