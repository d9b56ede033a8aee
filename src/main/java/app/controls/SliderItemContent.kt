/*
 * Captures the arguments of one SliderItem call and replays them when invoked, for slots that
 * expect composable () -> Unit content.
 */
package app.controls

import androidx.compose.ui.Modifier
import app.components.SliderItem
import e1.V0_2
import i0.d1_2

internal class SliderItemContent(
    private val value: Double,
    private val onValueChange: (Double) -> Unit,
    private val steps: Int,
    private val modifier: Modifier,
    private val colors: V0_2,
    private val interactionSource: d1_2,
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        // Passes each captured field unchanged, in constructor order.
        SliderItem(
            value,
            onValueChange,
            steps,
            modifier,
            colors,
            interactionSource,
        )
    }
}
