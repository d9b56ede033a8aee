/*
 * Captures the nineteen arguments of a ValidatedTextField call and replays them when invoked, so
 * the field can be passed as a composable () -> Unit lambda. No value is changed or checked on the
 * way. Validation, error display and focus handling all happen inside ValidatedTextField.
 */
package app.controls

import F0.v_2
import K0.c_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.components.ValidatedTextField
import app.theme.Palette
import e1.V0_2
import i0.b1_2
import i0.d1_2
import k1.h0_2

/**
 * The call in invoke is positional, so the order of these fields must follow ValidatedTextField's
 * parameters; swapping two of them hands each value to the other's parameter.
 */
internal class ValidatedTextFieldContent(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val label: String,
    private val textStyle: c_2?,
    private val leadingIcon: ((String) -> Boolean)?,
    private val enabled: Boolean,
    private val colors: Palette,
    private val readOnly: Boolean,
    private val shape: Dp?,
    private val keyboardOptions: V0_2,
    private val maxLines: Int,
    private val interactionSource: d1_2,
    private val singleLine: b1_2,
    private val keyboardActions: Boolean,
    private val focusRequester: h0_2,
    private val contentPadding: MutableInteractionSource,
    private val hasError: v_2,
    private val isError: Boolean,
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        // Runs on every composition of this lambda with the same captured values, since all fields
        // are read-only.
        ValidatedTextField(
            value,
            onValueChange,
            modifier,
            label,
            textStyle,
            leadingIcon,
            enabled,
            colors,
            readOnly,
            shape,
            keyboardOptions,
            maxLines,
            interactionSource,
            singleLine,
            keyboardActions,
            focusRequester,
            contentPadding,
            hasError,
            isError,
        )
    }
}
