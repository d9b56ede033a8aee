package app.ui.compose4

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.controls.ButtonColor
import app.controls.ButtonLabelContent
import androidx.compose.ui.graphics.painter.Painter
import app.theme.ButtonLabels
import app.theme.ThemeColors
import app.theme.onDisabledClick

/**
 * Colored button with configurable text, text color, enabled state, and optional
 * button labels. While disabled it stays clickable when labels are given.
 */
@Composable
fun ConfirmButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 1,
    icon: Painter? = null,
    color: ButtonColor,
    enabled: Boolean = true,
    labels: ButtonLabels? = null,
) {
    val surfaceColor = when (color) {
        ButtonColor.Green -> ThemeColors.green
        ButtonColor.Red -> ThemeColors.red
        ButtonColor.White -> ThemeColors.text
        ButtonColor.Blue -> ThemeColors.blue
        ButtonColor.Orange -> ThemeColors.orange
    }
    val contentColor = when (color) {
        ButtonColor.Green, ButtonColor.Red,
        ButtonColor.Blue, ButtonColor.Orange -> ThemeColors.text
        ButtonColor.White -> ThemeColors.surface
    }
    // Held as State so the remembered click handler reads the latest enabled value without being
    // rebuilt when it changes.
    val currentEnabled = rememberUpdatedState(enabled)
    val disabledColor = ThemeColors.disabled
    // Colors switch on enabled by hand, because the Button itself may stay enabled while it is
    // drawn as disabled.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = if (enabled) surfaceColor else disabledColor,
        contentColor = if (enabled) contentColor else ThemeColors.disabledText,
        disabledBackgroundColor = disabledColor,
        disabledContentColor = ThemeColors.disabledText,
    )
    // With labels the Button stays enabled, so taps on a button drawn as disabled still arrive.
    val buttonEnabled = enabled || labels != null
    // A null elevation leaves a button drawn as disabled flat.
    val elevation = if (enabled) ButtonDefaults.elevation() else null
    val buttonModifier = modifier.width(IntrinsicSize.Max)
    // Held as State as well: a handler class that the compose compiler counts unstable never renews
    // a remember key, so the click would keep running the first composition's handler.
    val currentOnClick = rememberUpdatedState(onClick)
    val handleClick: () -> Unit = remember(currentEnabled, currentOnClick, labels) {
        {
            // This branch runs only when the Button is enabled, so a disabled click with no labels
            // never gets here.
            if (currentEnabled.value) currentOnClick.value() else labels?.onDisabledClick()
        }
    }

    Button(
        onClick = handleClick,
        modifier = buttonModifier,
        enabled = buttonEnabled,
        elevation = elevation,
        colors = colors,
    ) {
        // The label uses enabled, not buttonEnabled, so it looks disabled even when taps are still
        // accepted.
        ButtonLabelContent(icon, enabled, contentColor, text, maxLines).invoke(this)
    }
}
