/*
 * Measures the children and chooses between two layouts. It sums their maximum intrinsic widths
 * plus the horizontal gaps; if that total exceeds the maximum width, it stacks them using
 * NotesListLambda's kind 0 placement, otherwise it places them side by side with
 * PlaceablesLayoutLambda. The chosen alignment is written into alignmentState on every measure
 * pass, so whatever reads that state follows the layout decision.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Lays the children out in a row; when they don't fit the available width they are stacked
 * vertically instead, and [alignmentState] is updated to match.
 */
class TabRowMeasurePolicy(
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp,
    private val stackedAlignment: Alignment,
    private val rowAlignment: Alignment,
    private val alignmentState: MutableState<Alignment>,
    private val reverseStacked: Boolean
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        var totalWidth = 0
        for (measurable in measurables) {
            // Each child's width is asked for at its own unbounded maximum intrinsic height,
            // giving the width it wants when laid out on one line.
            totalWidth += measurable.maxIntrinsicWidth(measurable.maxIntrinsicHeight(Int.MAX_VALUE))
        }
        val horizontalGaps: Int
        val verticalGaps: Int
        if (measurables.isEmpty()) {
            horizontalGaps = 0
            verticalGaps = 0
        } else {
            // With n children there are n - 1 gaps. The empty case stays at zero so that 0 - 1
            // does not produce a negative gap.
            horizontalGaps = horizontalSpacing.roundToPx() * (measurables.size - 1)
            verticalGaps = verticalSpacing.roundToPx() * (measurables.size - 1)
        }
        // Example: widths 100 and 120 with a 16 px gap need 236 px, so a maxWidth of 230 stacks
        // them and 240 keeps the row.
        return if (totalWidth + horizontalGaps > constraints.maxWidth) {
            alignmentState.value = stackedAlignment
            // Stacked children are measured with the incoming constraints unchanged, so a nonzero
            // minWidth still applies to each one.
            val placeables = measurables.mapTo(ArrayList(measurables.size)) { it.measure(constraints) }
            val width = placeables.maxOf { it.measuredWidth }
            var height = 0
            for (placeable in placeables) {
                height += placeable.measuredHeight
            }
            layout(
                width,
                height + verticalGaps,
                placementBlock = NotesListLambda(reverseStacked, placeables, this, verticalSpacing)
            )
        } else {
            alignmentState.value = rowAlignment
            val placeables = measurables.mapTo(ArrayList(measurables.size)) {
                // minWidth is cleared so each child in the row can be narrower than the parent's
                // minimum, and the row's width becomes their natural widths plus the gaps.
                it.measure(constraints.copy(minWidth = 0))
            }
            var width = 0
            for (placeable in placeables) {
                width += placeable.measuredWidth
            }
            // An empty row gets height 0 rather than having no maximum.
            val height = placeables.maxOfOrNull { it.measuredHeight } ?: 0
            layout(
                width + horizontalGaps,
                height,
                placementBlock = PlaceablesLayoutLambda(placeables, this, horizontalSpacing)
            )
        }
    }

    /**
     * Returns the widest child when the children are stacked within height. Each child is given
     * its maximum intrinsic height, capped at the height still left, and its width is queried at
     * that height.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        var width = 0
        var usedHeight = 0

        for (measurable in measurables) {
            // Example: with height 100 and children wanting 60 and 70, they get 60 and 40; once
            // the height is used up, any later child is queried at 0.
            val min = minOf(measurable.maxIntrinsicHeight(Int.MAX_VALUE), height - usedHeight)
            usedHeight += min
            width = maxOf(width, measurable.maxIntrinsicWidth(min))
        }
        return width
    }
}
