/*
 * Installs long-press handling through TapGestureHandler and tap handling through
 * TapOrElseHandler, with both sharing one view model and row position. A plain tap outside
 * multiselect mode calls onSave with the row's current name text. Inside multiselect mode, a tap
 * toggles that row instead.
 */
package app.materials.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

// pointerInput block wiring the long-press and tap handlers
class TapGestureCoroutine(
    private val dialog: MaterialAmountsViewModel?,
    private val isNewEntry: Boolean,
    private val isReadOnly: Boolean,
    private val position: Int,
    private val onSave: (String) -> Unit,
    private val nameState: MutableState<String>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        // detectTapGestures keeps listening until the pointer-input coroutine is cancelled.
        pointerInputScope.detectTapGestures(
            onLongPress = TapGestureHandler(dialog, isNewEntry, isReadOnly, position),
            onTap = TapOrElseHandler(
                dialog = dialog,
                position = position,
                fallback = onSave,
                stateHolder = nameState
            )
        )
    }
}
