/*
 * Captures the seventeen arguments of an UnfocusValidatedTextField call and replays them when
 * invoked, so the field can be handed over as a composable () -> Unit lambda. Nothing here is
 * computed or checked. All behavior, including what onUnfocus and onValueChange receive, belongs
 * to UnfocusValidatedTextField.
 */
package app.controls

import F0.v_2
import K0.c_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.components.UnfocusValidatedTextField
import app.theme.Palette
import i0.b1_2
import i0.d1_2

/**
 * The call in invoke is positional, so the order of these fields decides which parameter each
 * value fills; reordering them moves values into other parameters.
 */
internal class UnfocusValidatedTextFieldContent(
    private val value: String,
    private val onUnfocus: (String) -> Unit,
    private val modifier: Modifier,
    private val onValueChange: (String) -> Unit,
    private val label: String,
    private val textStyle: c_2?,
    private val leadingIcon: ((String) -> Boolean)?,
    private val enabled: Boolean,
    private val colors: Palette,
    private val readOnly: Boolean,
    private val shape: Dp?,
    private val maxLines: Int,
    private val interactionSource: d1_2,
    private val singleLine: b1_2,
    private val keyboardActions: Boolean,
    private val contentPadding: MutableInteractionSource,
    private val hasError: v_2,
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        // Runs on every composition of this lambda with the same values, since all fields are
        // read-only.
        UnfocusValidatedTextField(
            value,
            onUnfocus,
            modifier,
            onValueChange,
            label,
            textStyle,
            leadingIcon,
            enabled,
            colors,
            readOnly,
            shape,
            maxLines,
            interactionSource,
            singleLine,
            keyboardActions,
            contentPadding,
            hasError,
        )
    }
}
