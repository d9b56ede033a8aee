/*
 * A mutable button description: text or resource label, color, disabled state with help labels,
 * and a click action.
 */
package app.dialog

import app.theme.ButtonLabels
import app.controls.ButtonColor

data class ButtonDefinition(
    var text: String? = null,
    var textRes: Int? = null,
    var color: ButtonColor,
    val disabled: Boolean = false,
    val disabledHelp: ButtonLabels? = null,
    var onClick: (() -> Unit)? = null
) {
    fun applyColor(color: ButtonColor) { this.color = color }
}
