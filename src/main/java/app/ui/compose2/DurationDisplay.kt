/*
 * Lets Java callers use app.ui2's durationDisplay: the colours arrive as Long and are turned back
 * into Compose Color, and every other argument is passed on unchanged.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.theme.ThemeColors

/** app.ui2's durationDisplay in the form the compiled Java classes call it: the colours packed in longs. */
object DurationDisplay {
    /**
     * Long to Color goes through toULong, which restores the packed bits that Color.value.toLong()
     * stored, so the default gives onSurface exactly.
     */
    @JvmStatic @JvmName("durationDisplay") @Composable
    fun durationDisplay(
        seconds: Int, modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.End,
        fontSize: Int = 16, labelFontWeight: FontWeight, color: Long = ThemeColors.onSurface.value.toLong(),
        labelColor: Long = color, showSeconds: Boolean = false, fixedHoursWidth: Boolean = true, padHours: Boolean = false,
        padMinutes: Boolean = false, padSeconds: Boolean = false,
    ) = app.ui2.durationDisplay(seconds, modifier, horizontalArrangement, fontSize, labelFontWeight, Color(color.toULong()),
        Color(labelColor.toULong()), showSeconds, fixedHoursWidth, padHours, padMinutes, padSeconds)
}
