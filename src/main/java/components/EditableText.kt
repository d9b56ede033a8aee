/*
 * Wraps material3's OutlinedTextField as a controlled, single-line field. The caller's modifier
 * gets optional focus and tap handling added to it, and each edit must pass the filter before it
 * reaches the caller.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.ButtonLabels
import app.theme.onDisabledClick

/**
 * A one-line text field that takes only input that [inputFilter] accepts. While not [enabled] the
 * field can't be edited, and a tap on it shows [disabledMessage].
 */
@Composable
fun EditableText(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    inputFilter: (String) -> Boolean = { true },
    enabled: Boolean = true,
    disabledMessage: ButtonLabels? = null,
    textAlign: TextAlign = TextAlign.Start,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester? = null,
) {
    // The caller's modifier comes first, and the optional pieces are chained after it, so the
    // caller's size and padding still apply.
    var fieldModifier = modifier
    // The focus requester is attached only when one is given, so the caller can call requestFocus
    // on it to move the cursor here.
    if (focusRequester != null) fieldModifier = fieldModifier.focusRequester(focusRequester)
    // The tap handler is added only when the field is disabled and a message is given. An enabled
    // field, or one without a message, gets no extra click handler.
    if (!enabled && disabledMessage != null) fieldModifier = fieldModifier.clickable { disabledMessage.onDisabledClick() }
    // The field always shows the caller's text. A change the filter rejects is dropped, so the
    // field keeps the old text. For example, with a digits-only filter, typing "a" after "12"
    // leaves "12".
    OutlinedTextField(
        value = text,
        onValueChange = { if (inputFilter(it)) onValueChange(it) },
        modifier = fieldModifier,
        enabled = enabled,
        singleLine = true,
        textStyle = TextStyle(textAlign = textAlign),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}
