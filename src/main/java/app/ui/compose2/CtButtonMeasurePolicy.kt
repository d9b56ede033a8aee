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
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Lays a dialog's buttons out in one row, [gap] dp apart, when they fit the width; else stacks
 * them [crossGap] dp apart, each as wide as the widest (all as wide as the layout when [expand]).
 * The row is placed by [contentAlignment]; stacked buttons are centred ([center]), and the
 * alignment state of CtButtonLayout follows, so the whole block moves with it.
 */
class CtButtonMeasurePolicy(
    private val crossGap: Float,
    private val gap: Float,
    private val center: Alignment,
    private val contentAlignment: Alignment?,
    private val alignmentState: MutableState<Alignment?>,
    private val expand: Boolean,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val gapPx = gap.dp.roundToPx()
        val crossGapPx = crossGap.dp.roundToPx()
        val maxWidth = constraints.maxWidth
        val widths = measurables.map { it.maxIntrinsicWidth(constraints.maxHeight) }
        val rowWidth = widths.sum() + gapPx * (measurables.size - 1).coerceAtLeast(0)
        val fits = maxWidth == Constraints.Infinity || rowWidth <= maxWidth
        val alignment = if (fits) contentAlignment else center
        if (alignmentState.value != alignment) CtButtonLayout.`_access$CtButtonLayout_KhTvWYU$lambda$2`(alignmentState, alignment)
        if (fits) {
            val width = if (expand && maxWidth != Constraints.Infinity) maxWidth else rowWidth
            // With expand the buttons share the row's spare width equally.
            val extra = if (measurables.isEmpty()) 0 else (width - rowWidth) / measurables.size
            val placeables = measurables.mapIndexed { i, m -> m.measure(Constraints.fixedWidth(widths[i] + extra).copy(maxHeight = constraints.maxHeight)) }
            val height = placeables.maxOfOrNull { it.height } ?: 0
            return layout(width, height) {
                var x = 0
                placeables.forEach {
                    it.place(x, (center.align(IntSize(0, it.height), IntSize(0, height), LayoutDirection.Ltr)).y)
                    x += it.width + gapPx
                }
            }
        }
        val width = if (expand) maxWidth else widths.maxOrNull()?.coerceAtMost(maxWidth) ?: 0
        val placeables = measurables.map { it.measure(Constraints.fixedWidth(width).copy(maxHeight = constraints.maxHeight)) }
        val height = placeables.sumOf { it.height } + crossGapPx * (placeables.size - 1).coerceAtLeast(0)
        return layout(width, height) {
            var y = 0
            placeables.forEach {
                it.place(0, y)
                y += it.height + crossGapPx
            }
        }
    }

    // Intrinsics from the children alone, so sizing passes never run measure (which moves the alignment state).
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        measurables.maxOfOrNull { it.minIntrinsicWidth(height) } ?: 0

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        measurables.sumOf { it.maxIntrinsicWidth(height) } + gap.dp.roundToPx() * (measurables.size - 1).coerceAtLeast(0)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        measurables.maxOfOrNull { it.minIntrinsicHeight(width) } ?: 0

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        measurables.sumOf { it.maxIntrinsicHeight(width) } + crossGap.dp.roundToPx() * (measurables.size - 1).coerceAtLeast(0)
}
