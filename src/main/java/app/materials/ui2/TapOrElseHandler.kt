package app.materials.ui2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

// Tap handler: toggles this row in multiselect mode, otherwise passes the held value on
class TapOrElseHandler<T>(
    private val dialog: MaterialAmountsViewModel?,
    private val position: Int,
    private val fallback: (T) -> Unit,
    private val stateHolder: State<T>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // A null view model counts as not selecting and takes the fallback path.
        if (dialog?.multiselectEnabled?.value == true) {
            dialog?.toggleSelection(position)
        } else {
            // Reads the current state value at tap time, not when the handler was built.
            val fallbackValue = stateHolder.value
            fallback(fallbackValue)
        }
    }
}
