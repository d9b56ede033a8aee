/*
 * Runs as the placement block of a horizontal layout. It places each child at y 0 and advances x
 * by the child's width plus the spacing converted to pixels.
 */
package app.ui.compose2

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

/**
 * Places the measured children in a row, separated by [spacing].
 */
class PlaceablesLayoutLambda(
    private val placeables: ArrayList<Placeable>,
    private val measureScope: MeasureScope,
    private val spacing: Dp
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        var xPos = 0
        for (placeable in placeables) {
            // The gap is skipped while xPos is 0, so there is none before the first child, and
            // none after a zero-width first child.
            if (xPos != 0) xPos += measureScope.run {
                spacing.roundToPx()
            }
            with(scope) { placeable.placeRelative(xPos, 0) }
            xPos += placeable.width
        }
    }
}
