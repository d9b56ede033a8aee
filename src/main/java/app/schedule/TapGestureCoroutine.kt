package app.schedule

import androidx.compose.ui.focus.FocusManager
import app.equipment.compose.FocusClearAction
import X.detectTapGestures

// Lambda forwarders for pointer input.
internal class TapGestureCoroutine(
    private val focusManager: FocusManager
) : suspend (R0.I_2) -> Unit {
    /**
     * Any tap inside this scope clears focus, which closes the keyboard when the user taps outside
     * a field.
     */
    override suspend fun invoke(scope: R0.I_2) {
        scope.detectTapGestures(onTap = FocusClearAction(focusManager, 5))
    }
}
