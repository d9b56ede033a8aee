/*
 * Shows a whole-second count as hours and minutes, plus seconds when showSeconds is set, as one
 * row of bold numbers each followed by a localized label. Each part comes from integer division
 * and remainder, so values are truncated, not rounded. The minute and second numbers always take a
 * fixed width scaled from the font size, and so do hours unless fixedHoursWidth is false, which
 * keeps right-aligned numbers lined up across rows of the same size.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import androidx.compose.ui.res.stringResource
import app.theme.ThemeColors
import app.ui.compose4.thenIf

@Composable
fun durationDisplay(
    seconds: kotlin.Int,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.End,
    fontSize: kotlin.Int = 16,
    labelFontWeight: FontWeight,
    color: Color = ThemeColors.onSurface,
    labelColor: Color = color,
    showSeconds: kotlin.Boolean = false,
    fixedHoursWidth: kotlin.Boolean = true,
    padHours: kotlin.Boolean = false,
    padMinutes: kotlin.Boolean = false,
    padSeconds: kotlin.Boolean = false,
) {
    // Hours are not capped at 24: 7384 gives 2, and 90000 gives 25.
    val hours = seconds / 3600
    // Whole hours are removed first: 7384 % 3600 is 184, and 184 / 60 is 3. Negative input yields
    // negative parts, because Kotlin Int division truncates toward zero.
    val minutes = (seconds % 3600) / 60
    // Each fixed number column is 1.5 times the font size in dp, e.g. 24.dp at the default size
    // 16.
    val digitWidth = (fontSize * 1.5).dp

    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so numbers and
    // labels share one row height.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = horizontalArrangement,
    ) {
        // With padHours, 5 shows as "05". When fixedHoursWidth is false, the hours text takes only
        // the width its digits need.
        Text(
            text = if (padHours) "%02d".format(hours) else hours.toString(),
            modifier = Modifier.thenIf(fixedHoursWidth) { width(digitWidth) },
            color = color,
            fontSize = fontSize.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Right,
            maxLines = 1,
        )

        Text(
            text = stringResource(R.string.hours),
            color = labelColor,
            fontSize = fontSize.sp,
            fontWeight = labelFontWeight,
            textAlign = TextAlign.Right,
        )

        Text(
            text = if (padMinutes) "%02d".format(minutes) else minutes.toString(),
            modifier = Modifier.width(digitWidth),
            color = color,
            fontSize = fontSize.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Right,
            maxLines = 1,
        )

        Text(
            text = stringResource(R.string.minutes),
            color = labelColor,
            fontSize = fontSize.sp,
            fontWeight = labelFontWeight,
            textAlign = TextAlign.Right,
        )

        // The seconds part is what remains after whole minutes, e.g. 7384 gives 4.
        if (showSeconds) {
            Text(
                text = if (padSeconds) "%02d".format(seconds % 60) else (seconds % 60).toString(),
                modifier = Modifier.width(digitWidth),
                color = color,
                fontSize = fontSize.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Right,
                maxLines = 1,
            )
            Text(
                text = stringResource(R.string.seconds),
                color = labelColor,
                fontSize = fontSize.sp,
                fontWeight = labelFontWeight,
                textAlign = TextAlign.Right,
            )
        }
    }
}
