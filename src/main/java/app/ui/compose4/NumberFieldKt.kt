/*
 * Two numeric text fields built on ClearableTextField: DoubleField keeps its own text state and
 * resyncs it from value, while IntField derives its text from value on each recomposition and
 * blanks the zero while focused. Each remembers its input and focus handlers, keyed so they are
 * rebuilt when the values they capture change.
 */
package app.ui.compose4

import androidx.annotation.IntRange
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.TextStyle
import app.controls.FocusLossValueHandler
import app.controls.IntInputChangeHandler

@Composable
fun DoubleField(
    value: Double,
    onValueChange: (Double) -> Unit,
    @IntRange(1) maxLines: Int = Int.MAX_VALUE,
    modifier: Modifier,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered without a key, so the text is formatted from value only once; later outside
    // changes come in through the check below.
    val valueTextState = remember { mutableStateOf(formatNumber(value)) }
    var valueText by valueTextState
    // Unparsable text counts as 0.0. E.g. text 1. parses to 1.0, so with value 1.0 it is kept
    // while typing; if value becomes 2.5 it is replaced by formatNumber(2.5).
    if ((valueText.toDoubleOrNull() ?: 0.0) != value) {
        valueText = formatNumber(value)
    }

    val focusChangeHandler = remember(value) { FocusLossValueHandler(value, valueTextState) }
    // Both handlers get the same state object that valueText reads, so their writes appear in the
    // field on the next recomposition.
    val valueChangeHandler = remember(maxLines, onValueChange) { ValueChangeHandler(maxLines, onValueChange, valueTextState) }

    ClearableTextField(
        modifier = modifier.onFocusChanged(focusChangeHandler),
        value = valueText,
        onValueChange = valueChangeHandler,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        interactionSource = interactionSource,
    )
}

@Composable
fun IntField(
    @IntRange(from = 0) value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier,
    onFocusLost: (Int) -> Unit,
    @IntRange(from = 0) zeroValue: Int?,
    @IntRange(from = 0) limit: Int?,
    textStyle: TextStyle,
    maxLines: Int,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val emptiedManually = remember { mutableStateOf(false) }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Use the zeroValue as the zero if it is positive, else zero
    val actualZero = if (zeroValue != null && zeroValue > 0) zeroValue else 0

    // E.g. zeroValue 5 and value 5 show an empty field while focused and 5 once focus leaves;
    // zeroValue null or 0 does the same for 0.
    val text = if (value == actualZero && !emptiedManually.value && isFocused) "" else value.toString()

    val keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)

    // Handle input changes
    val changeHandler = remember(actualZero, value, zeroValue, limit, onValueChange) {
        IntInputChangeHandler(emptiedManually, actualZero, value, zeroValue, limit, onValueChange)
    }
    // Keyed on value so the lambda reports the latest value, not the one from when it was first
    // remembered.
    val focusChangeHandler = remember(onFocusLost, value) {
        { focusState: FocusState ->
            if (!focusState.isFocused) {
                onFocusLost(value)
            }
        }
    }

    ClearableTextField(
        modifier = modifier,
        onFocusChanged = focusChangeHandler,
        textStyle = textStyle,
        value = text,
        onValueChange = changeHandler,
        keyboardOptions = keyboardOptions,
        maxLines = maxLines,
        interactionSource = interactionSource,
    )
}

/** A one-line [IntField] whose text is laid out with [textAlign] (the page fields of the PDF dialogs). */
@Composable
fun NumberField(
    value: Int,
    onValueChange: (Int) -> Any?,
    modifier: Modifier,
    onFocusLost: (Int) -> Any?,
    zeroValue: Int?,
    limit: Int?,
    textStyle: TextStyle,
    textAlign: androidx.compose.ui.text.style.TextAlign,
) = IntField(value, { onValueChange(it) }, modifier, { onFocusLost(it) }, zeroValue, limit, textStyle.copy(textAlign = textAlign), 1)
