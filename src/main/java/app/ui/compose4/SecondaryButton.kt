package app.ui.compose4

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.controls.ButtonColor

/** A button labelled with the string [text] in [buttonColor], as the camera screen's rows use it. */
@Composable
fun SecondaryButton(onClick: () -> Unit, @StringRes text: Int, buttonColor: ButtonColor) =
    ButtonWithStringRes(onClick = onClick, textRes = text, color = buttonColor)
