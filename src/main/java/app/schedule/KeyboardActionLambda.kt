/*
 * Moves focus to the onDone requester when a keyboard action fires; with no requester the action
 * does nothing.
 */
package app.schedule

import androidx.compose.foundation.text.KeyboardActionScope

// Lambda forwarders for KeyboardActions.
internal class KeyboardActionLambda(
    private val onDone: androidx.compose.ui.focus.FocusRequester?,
    private val switchId: Int
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        if (switchId == 0) {
            onDone?.requestFocus()
        } else {
            onDone?.requestFocus()
        }
    }
}
