package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.theme.ThemeColors
import app.ui2.durationDisplay

/**
 * A duration of [value] seconds as hours and minutes ([durationDisplay]); the digits take [color]
 * while [isActive] (the time is running) and the muted text colour otherwise. [showPeriod] asks
 * for an AM/PM mark, which a duration does not have.
 */
@Composable
fun TimeDisplay(
    value: Int,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.End,
    fontSize: Int = 16,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = ThemeColors.DurationText,
    isActive: Boolean = false,
    showSeconds: Boolean = false,
    showPeriod: Boolean = false,
) = durationDisplay(
    seconds = value,
    modifier = modifier,
    horizontalArrangement = horizontalArrangement,
    fontSize = fontSize,
    labelFontWeight = fontWeight,
    color = if (isActive) color else ThemeColors.secondaryText,
    labelColor = color,
    showSeconds = showSeconds,
)
