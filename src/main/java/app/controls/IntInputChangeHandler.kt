/*
 * Turns each edit of an integer text field into a clamped Int and reports it only when it differs
 * from defaultValue.
 */
package app.controls

import androidx.compose.runtime.MutableState

internal class IntInputChangeHandler(
    private val zeroState: MutableState<Boolean>,
    private val zeroValue: Int,
    private val defaultValue: Int,
    private val minValue: Int?,
    private val maxValue: Int?,
    private val onValueChange: (Int) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Records whether the raw text is exactly zeroValue's digits, before any parsing.
        zeroState.value = value == zeroValue.toString()
        // Empty input stands for zeroValue; unparsable input keeps defaultValue
        val num: Int = if (value.isEmpty()) {
            zeroValue
        } else {
            value.toIntOrNull() ?: defaultValue
        }
        var coercedValue = num
        if (minValue != null) coercedValue = coercedValue.coerceAtLeast(minValue)
        if (maxValue != null) coercedValue = coercedValue.coerceAtMost(maxValue)
        // Example with min 1, max 10 and default 5: input "42" clamps to 10 and is reported, while
        // "abc" becomes 5 and is dropped.
        if (coercedValue != defaultValue) {
            onValueChange(coercedValue)
        }
    }
}
