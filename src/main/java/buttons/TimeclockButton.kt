package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.compose4.Button

/**
 * A timeclock page button (the project's [Button] under the page's argument names): [title] on a
 * [buttonColor] button that runs [action]; while not [enabled] a tap shows [notEnabledText].
 */
@Composable
fun TimeclockButton(
    title: String,
    buttonColor: ButtonColor,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    notEnabledText: ButtonLabels? = null,
    action: () -> Unit,
) = Button(onClick = action, modifier = modifier, text = title, iconRes = null, color = buttonColor, enabled = enabled, labels = notEnabledText)
