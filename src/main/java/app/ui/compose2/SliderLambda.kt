/*
 * One callback class that dispatches on kind to four separate jobs, casting its two Any? fields to
 * the types each branch needs. Kind 0 returns an AnimatedContent transform, kind 1 wraps a
 * Modifier with a click that runs SetPageAction, kind 2 toggles selection or runs a fallback, and
 * any other kind filters typed text into a decimal number. duration is reused as that branch's
 * Int: the animation length, an argument to SetPageAction or toggleSelection, or the maximum
 * number of integer digits. Casts to a mismatched type throw ClassCastException.
 */
package app.ui.compose2

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.navdrawer.ActivityRef
import app.navdrawer.SetPageAction
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Shared one-argument callback; [kind] selects which behaviour runs:
 * 0 = slide transition spec, 1 = clickable modifier, 2 = shift item tap, 3 = decimal text filter.
 */
class SliderLambda(
    val first: Any?,
    val duration: Int,
    val second: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds the text-filter variant: first is the number callback, second is the text state, and
     * duration limits the integer digits.
     */
    constructor(duration: Int, onValueChange: (Double) -> Unit, textValue: MutableState<String>) :
        this(onValueChange, duration, textValue, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                val slideLeftWhen = first as (AnimatedContentTransitionScope<*>) -> Boolean
                val slideRightWhen = second as (AnimatedContentTransitionScope<*>) -> Boolean
                // The left predicate is checked first, so it wins when both hold. New content
                // enters from the right edge while old content leaves to the left.
                if (slideLeftWhen(scope)) {
                    val enter = slideInHorizontally(tween(duration)) { fullWidth -> fullWidth }
                    val exit = slideOutHorizontally(tween(duration)) { fullWidth -> -fullWidth }
                    enter togetherWith exit
                } else if (slideRightWhen(scope)) {
                    val enter = slideInHorizontally(tween(duration)) { fullWidth -> -fullWidth }
                    val exit = slideOutHorizontally(tween(duration)) { fullWidth -> fullWidth }
                    enter togetherWith exit
                } else {
                    // When neither predicate holds, content swaps without animation.
                    val enter = EnterTransition.None
                    val exit = ExitTransition.None
                    ContentTransform(enter, exit)
                }
            }
            1 -> {
                val modifier = p1 as Modifier
                val activityRef = first as ActivityRef
                val bundle = second as Bundle
                modifier.clickable(onClick = SetPageAction(activityRef, duration, bundle, 0))
            }
            2 -> {
                val item = first as ShiftDetailsListFragment
                // Comparing with true treats a null selectMode as not selecting.
                if (item.model.selectMode.value == true) {
                    item.model.toggleSelection(duration)
                } else {
                    (second as () -> Unit).invoke()
                }
                Unit
            }
            else -> {
                val newValue = p1 as String
                val onValueChange = first as (Double) -> Unit
                val textValue = second as MutableState<String>
                val decimalSeparator =
                    (NumberFormat.getInstance() as DecimalFormat).decimalFormatSymbols.decimalSeparator
                // Example with '.' as separator and duration 3: "12a345.678" filters to
                // "12345.678", which splits into "12345" and "678". The integer part is cut to
                // "123" and the fraction to "67", giving "123.67".
                val filteredString = newValue.filter { it.isDigit() || it == decimalSeparator }
                val mutablePartsString = filteredString.split(decimalSeparator).toMutableList()
                var extraFilteredString = filteredString
                // Limit the integer part to [duration] digits
                if (mutablePartsString[0].length > duration) {
                    mutablePartsString[0] = mutablePartsString[0].substring(0, duration)
                    // When there is no fraction this trimmed integer becomes the result; otherwise
                    // the line that rebuilds the string overwrites it.
                    extraFilteredString = mutablePartsString[0]
                }
                // Keep at most two fraction digits
                if (mutablePartsString.size > 1) {
                    if (mutablePartsString[1].length > 2) {
                        mutablePartsString[1] = mutablePartsString[1].substring(0, 2)
                    }
                    // The string is rebuilt from the first two parts only, so anything after a
                    // second separator is dropped. A trailing separator, as in "12.", is kept so
                    // the user can continue typing.
                    extraFilteredString = "${mutablePartsString[0]}${decimalSeparator}${mutablePartsString[1]}"
                }
                textValue.value = extraFilteredString
                // The separator is swapped to '.' for parsing. Text that does not parse, such as
                // "" or a lone separator, reports 0.0.
                val parsedValue = extraFilteredString.replace(decimalSeparator, '.').toDoubleOrNull() ?: 0.0
                onValueChange(parsedValue)
                Unit
            }
        }
    }
}
