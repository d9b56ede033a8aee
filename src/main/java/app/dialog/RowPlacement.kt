package app.dialog

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// Places the items in a row: squeezed to the available width when they overflow it, centered otherwise.
internal class RowPlacement(private val measurables: List<Measurable>, private val fillWidth: Boolean, private val maxWidth: Int, private val totalWidth: Int, private val itemWidth: Int) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Every item is measured at a fixed itemWidth square regardless of the incoming constraints.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        val placeables = measurables.map { it.measure(Constraints.fixed(itemWidth, itemWidth)) }
        
        with(scope) {
            if (fillWidth) {
                // When overflowing, each step shrinks by (maxWidth-itemWidth)/(totalWidth-itemWidth) so the row ends
                // within maxWidth; items then overlap. Example: 20 items of 28px in 400px gives
                // scale 372/532 ≈ 0.699, step 19px.
                val scale = (maxWidth - itemWidth).toFloat() / (totalWidth - itemWidth)
                var xOffset = 0
                placeables.forEach { placeable ->
                    placeable.place(xOffset, 0)
                    xOffset += (itemWidth * scale).toInt()
                }
            } else {
                // Left margin that centers the row: 5 items of 28px in 400px start at (400-140)/2
                // = 130.
                var xOffset = (maxWidth - totalWidth) / 2
                placeables.forEach { placeable ->
                    placeable.place(xOffset, 0)
                    xOffset += itemWidth
                }
            }
        }
    }
}
