/*
 * Draws one green button, with its label and icon taken from fixed resource ids, that runs the
 * caller's action when clicked.
 */
package app.materials.ui2

import androidx.compose.runtime.Composable
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes

@Composable
fun ButtonColumnContent(
    buttonAction: () -> Unit
) {
    ButtonWithStringRes(
        textRes = 2131951713,
        iconRes = 2131230930,
        color = ButtonColor.Green,
        onClick = buttonAction
    )
}
