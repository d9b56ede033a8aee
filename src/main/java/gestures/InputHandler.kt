package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pointer handler a dialog puts on its content: it takes the taps, so they don't reach the
 * scrim behind the content (where a tap dismisses the dialog). [kind] names the dialog it serves.
 */
class InputHandler(val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { }
    }
}
