package app.login.ui

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

// Key handler for the login form fields: Tab moves focus (backwards with Shift),
// Enter runs the given action or, without one, moves focus to the next field.
internal class KeyEventHandler(
    private val focusState: FocusManager,
    private val onBack: Function0<Unit>?,
) : (KeyEvent) -> Boolean {

    /**
     * Returns true only for Tab and Enter, so every other key passes on to the focused field.
     */
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val nk = keyEvent.nativeKeyEvent
        val keyCode = keyEvent.key
        var handled = false
        when {
            // Tab is matched on the Compose key and Enter on the native key code, so the two
            // checks can differ in how a key is resolved.
            keyCode == Key.Tab -> {
                if (keyEvent.type != KeyEventType.KeyDown) {
                    // Only the key-down event acts; the key-up is consumed.
                } else if (nk.isShiftPressed) {
                    focusState.moveFocus(FocusDirection.Previous)
                } else {
                    focusState.moveFocus(FocusDirection.Next)
                }
                handled = true
            }
            // A non-null `onBack` takes over Enter entirely, so focus does not move in that case.
            Key(nk.keyCode) == Key.Enter -> {
                val cb = onBack
                if (keyEvent.type != KeyEventType.KeyDown) {
                    // Only the key-down event acts; the key-up is consumed.
                } else if (cb != null) {
                    cb()
                } else {
                    focusState.moveFocus(FocusDirection.Next)
                }
                handled = true
            }
        }
        return handled
    }
}
