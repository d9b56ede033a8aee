/*
 * Recomposes ValueSlider with the value, callback, modifier, range, size and ticks captured when
 * the instance was built.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.Modifier

class ValueChangeLambda(
    val value: Float,
    val onValueChange: (Float) -> Unit,
    val modifier: Modifier,
    val valueRange: ClosedFloatingPointRange<Float>,
    val size: Float,
    val ticks: List<Float>,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    /**
     * Every call renders the same captured values, so showing new ones needs a new instance.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        composer.compose { ValueSlider(
            value,
            onValueChange,
            modifier,
            valueRange,
            size,
            ticks,
        ) }
    }
}
