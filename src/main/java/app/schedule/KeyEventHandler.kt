package app.schedule

import androidx.compose.ui.focus.FocusManager
import app.ui2.M3_2

// Lambda forwarders for default keyboard handling.
internal class KeyEventHandler(
    private val onShiftTab: F0.v_2?,
    private val onTab: F0.v_2?,
    private val focusManager: FocusManager
) : Function1<P0.c_2, Boolean> {
    /**
     * Handles Tab-style navigation; returning true consumes the key so the default focus movement
     * does not also run.
     */
    override fun invoke(keyEvent: P0.c_2): Boolean {
        val event = keyEvent.nativeKeyEvent
        val type = P0.f_2.a(event)
        if (P0.b_2.a(type, P0.b_2.B0) || P0.b_2.a(M3_2.a(event.getKeyCode()), P0.b_2.G0)) {
            val action = P0.f_2.b(event)
            // This action is consumed with no move, so one press moves focus once rather than
            // twice.
            if (P0.e_2.a(action, P0.e_2.d)) {
                return true
            }
            // Shift goes back; with no onTab the focus is cleared so the key never falls through.
            if (event.isShiftPressed) {
                onShiftTab?.a()
            } else if (onTab != null) {
                onTab.a()
            } else {
                focusManager.clearFocus()
            }
            return true
        }
        return false
    }
}
