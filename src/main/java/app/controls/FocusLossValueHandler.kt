/*
 * Focus callback that, once a field loses focus, replaces its text with formatNumber of the stored
 * value; gaining focus leaves the text as typed.
 */
package app.controls

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.ui.compose4.formatNumber

internal class FocusLossValueHandler(
    private val value: Double,
    private val textValue: MutableState<String>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (!focusState.isFocused) {
            textValue.value = formatNumber(value)
        }
    }
}
