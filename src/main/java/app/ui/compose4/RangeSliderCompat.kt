package app.ui.compose4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * RangeSlider for the compiled callers: their value setters return a value, and they pass no
 * modifier (null).
 */
@Composable
fun RangeSlider(value: Int, onValueChange: (Int) -> Any?, range: IntRange, modifier: Modifier?) {
    val change: (Int) -> Unit = { onValueChange(it) }
    RangeSlider(value, change, range, modifier ?: Modifier)
}
