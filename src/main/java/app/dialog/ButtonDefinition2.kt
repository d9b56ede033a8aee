/*
 * Describes a dialog button: label resource, color, optional click action.
 */
package app.dialog

import app.controls.ButtonColor

data class DialogButton(
    val textRes: Int,
    val color: ButtonColor,
    val onClick: (() -> Unit)? = null
)
