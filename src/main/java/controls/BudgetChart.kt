package controls

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import app.theme.ThemeColors

/**
 * A bar of the budget with the used part filled: green while within the budget (and the target,
 * when one is shown), red past it; with colorize off it is drawn in the accent colour. showTarget
 * marks the target on the bar. The scale under it runs from 0 to the budget, with decimals
 * digits (or as hours and minutes with isHours), followed by unit.
 */
@Composable
fun BudgetChart(
    used: Double,
    target: Double?,
    budget: Double,
    unit: String?,
    decimals: Int,
    modifier: Modifier = Modifier,
    showTarget: Boolean = false,
    colorize: Boolean = true,
    isHours: Boolean = false,
) {
    val limit = if (showTarget && target != null) minOf(target, budget) else budget
    val fill = when {
        !colorize -> ThemeColors.accent
        used <= limit -> ThemeColors.green
        else -> ThemeColors.red
    }
    Column(modifier) {
        Canvas(Modifier.fillMaxWidth().height(24.dp)) {
            drawRect(ThemeColors.divider, size = size)
            val share = if (budget > 0.0) (used / budget).coerceIn(0.0, 1.0).toFloat() else 0f
            drawRect(fill, size = Size(size.width * share, size.height))
            if (showTarget && target != null && budget > 0.0) {
                val x = size.width * (target / budget).coerceIn(0.0, 1.0).toFloat()
                drawLine(ThemeColors.text, Offset(x, 0f), Offset(x, size.height), strokeWidth = 2.dp.toPx())
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(scaleLabel(0.0, decimals, isHours, unit), fontSize = 12.sp)
            Text(scaleLabel(budget, decimals, isHours, unit), fontSize = 12.sp)
        }
    }
}

private fun scaleLabel(value: Double, decimals: Int, isHours: Boolean, unit: String?): String {
    val number = if (isHours) "%d:%02d".format(value.toInt(), (value * 60 % 60).toInt()) else "%.${decimals}f".format(value)
    return if (unit.isNullOrBlank()) number else "$number $unit"
}
