/*
 * Listens for taps and long presses on a Compose pointer scope until the calling coroutine is
 * cancelled. The onTap parameter is wrapped in a ViewCallbackHandler and used as the long-press
 * handler. The tap handler is an ActionCallback built from fragment, onLongPress, tag and onPress.
 * Both handlers are cast to (Offset) -> Unit.
 */
package app.timeclock

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.compose2.ActionCallback
import app.ui.compose2.ViewCallbackHandler
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

suspend fun TapGestureCoroutine2(
    pointerScope: PointerInputScope,
    onTap: () -> Unit,
    fragment: TimeclockFragment,
    onLongPress: () -> Unit,
    tag: String,
    onPress: (Any) -> Unit,
) {
    pointerScope.detectTapGestures(
        onLongPress = ViewCallbackHandler(
            13,
            onTap
        ) as (Offset) -> Unit,
        onTap = ActionCallback(fragment, onLongPress, tag, onPress, 5) as (Offset) -> Unit
    )
}
