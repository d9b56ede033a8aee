/*
 * Handles Tab and Enter for a field: the key-down event is consumed and does nothing else, and a
 * later event moves focus back with Shift, forward to onTab, or clears focus when there is no next
 * field.
 */
package app.schedule

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.*

// Lambda forwarders for default keyboard handling.
internal class KeyEventHandler(
    private val onShiftTab: FocusRequester?,
    private val onTab: FocusRequester?,
    private val focusManager: FocusManager
) : Function1<KeyEvent, Boolean> {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        val type = keyEvent.key
        if (type == Key.Tab || Key(event.getKeyCode()) == Key.Enter) {
            val action = keyEvent.type
            if (action == KeyEventType.KeyDown) {
                return true
            }
            // Shift sends focus to onShiftTab even when it is null, so the key is still consumed
            // without moving focus.
            if (event.isShiftPressed) {
                onShiftTab?.requestFocus()
            } else if (onTab != null) {
                onTab.requestFocus()
            } else {
                focusManager.clearFocus()
            }
            return true
        }
        return false
    }
}
