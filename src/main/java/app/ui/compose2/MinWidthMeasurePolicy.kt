/*
 * Layout modifier that measures its child at least as wide as the child's minimum intrinsic width,
 * capped at the maximum width, and reports the child's own size.
 */
package app.ui.compose2

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Measures the child no narrower than its minimum intrinsic width, within the maximum width. */
class MinWidthMeasurePolicy : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(
            constraints.copy(
                minWidth = Math.min(measurable.minIntrinsicWidth(constraints.maxHeight), constraints.maxWidth)
            )
        )
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
