package app.ui.compose4

import androidx.compose.runtime.MutableState

/** A number as the fields show it: whole numbers without decimals (2.0 -> "2"), others as they are (2.5 -> "2.5"). */
fun formatNumber(value: Double): String =
    if (value % 1.0 == 0.0 && !value.isInfinite()) value.toLong().toString() else value.toString()

/**
 * Text-change handler of a decimal field: keeps the typed text (up to [maxLength] characters) when it
 * is empty or a number, and reports its value (empty counts as 0).
 */
internal class ValueChangeHandler(
    private val maxLength: Int,
    private val onValueChange: (Double) -> Unit,
    private val textState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.length > maxLength) return
        val number = if (text.isEmpty()) 0.0 else text.toDoubleOrNull() ?: return
        textState.value = text
        onValueChange(number)
    }
}

/** This number rounded to [digits] decimals (5400 / 3600.0 -> 1.5). */
fun Double.format(digits: Int): Double = java.math.BigDecimal(this).setScale(digits, java.math.RoundingMode.HALF_UP).toDouble()
