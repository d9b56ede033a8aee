/*
 * Receives a size in dp and stores it in the shared size state, converted to whole pixels with the
 * given density.
 */
package text.selection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

internal class MagnifierDragListener(
    private val density: Density,
    private val positionState: MutableState<IntSize>
) : (DpSize) -> Unit {
    override fun invoke(size: DpSize) {
        positionState.value = with(density) {
            // Each side is rounded separately, so at density 2 a width of 10.3dp becomes 20.6px
            // and is stored as 21.
            IntSize(size.width.roundToPx(), size.height.roundToPx())
        }
    }
}
