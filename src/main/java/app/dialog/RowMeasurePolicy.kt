/*
 * Gives the dot indicator a fixed 28dp height at the full available width and hands placement to
 * RowPlacement.
 */
package app.dialog

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

internal object RowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val maxWidth = constraints.maxWidth
        val defaultSize = 28.dp.roundToPx()
        val totalWidth = measurables.size * defaultSize
        // Scaling applies when the dots' total width exceeds the row; at 3px per dp each dot is
        // 84px, so 10 dots need 840px and scale in a 720px row.
        val needsScaling = totalWidth > maxWidth

        return layout(constraints.maxWidth, defaultSize) {
            RowPlacement(measurables, needsScaling, maxWidth, totalWidth, defaultSize).invoke(this)
        }
    }
}
