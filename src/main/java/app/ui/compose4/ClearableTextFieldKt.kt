package app.ui.compose4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ThemeColors
import app.theme.ButtonLabels
import com.alritor.crewtracksandroid.R

/**
 * Wraps ClearableTextField so that each edit updates a local copy of the text and calls
 * onValueChange, while onUnfocus receives the final text only when focus leaves an enabled field
 * whose text now differs from value. Nothing here passes textStyle or visualTransformation, so the
 * inner field uses its defaults for both.
 */
@Composable
fun TextFieldWithUnfocus(
    value: String,
    onUnfocus: (String) -> Unit,
    modifier: Modifier,
    onValueChange: (String) -> Unit = {},
    label: String? = null,
    icon: Painter? = null,
    isError: (String) -> Boolean = { false },
    enabled: Boolean,
    labels: ButtonLabels,
    showClearButton: Boolean = false,
    minHeight: Dp? = null,
    textAlign: TextAlign,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester? = null
) {
    // Holds the text shown while editing. It is remembered without a key, so a new value from the
    // caller reaches it only through the SideEffect below.
    val cachedValue = remember { mutableStateOf(value) }
    val hasFocus = remember { mutableStateOf(false) }

    // Keep the local copy in sync with the outer value while the user is not editing
    SideEffect {
        // While the field is focused and enabled, outer value changes are ignored so the caller
        // cannot overwrite text being typed. A disabled field always mirrors value.
        if (!enabled || !hasFocus.value) {
            cachedValue.value = value
        }
    }

    ClearableTextField(
        value = cachedValue.value,
        onValueChange = { newValue ->
            cachedValue.value = newValue
            onValueChange(newValue)
        },
        modifier = modifier.onFocusChanged { focusState ->
            // Report the edited text once focus leaves the field
            if (hasFocus.value && !focusState.isFocused && enabled && cachedValue.value != value) {
                // Example: value is "12" and the user types "125" and moves away, so
                // onUnfocus("125") runs. Typing "125" and then deleting back to "12" reports
                // nothing, because the texts match again.
                onUnfocus(cachedValue.value)
            }
            // Set after the check above so that the check still sees the previous focus state and
            // can detect the change from focused to unfocused.
            hasFocus.value = focusState.isFocused
        },
        label = label,
        icon = icon,
        isError = isError,
        enabled = enabled,
        labels = labels,
        showClearButton = showClearButton,
        minHeight = minHeight,
        textAlign = textAlign,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        focusRequester = focusRequester
    )
}

/**
 * Draws a bordered, rounded text field with an optional leading icon, a hint when empty and an
 * optional clear button. The caller owns the text: value is pushed into an internal TextFieldValue
 * on every composition, and edits go out through onValueChange. While the field is enabled, a
 * click anywhere on the container moves focus to the inner field.
 */
@Composable
fun ClearableTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    icon: Painter? = null,
    isError: (String) -> Boolean = { false },
    enabled: Boolean = true,
    labels: ButtonLabels? = null,
    showClearButton: Boolean = false,
    minHeight: Dp? = null,
    textStyle: TextStyle = ThemeColors.typography.titleSmall.copy(fontSize = 18.sp),
    textAlign: TextAlign = TextAlign.Start,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = null,
    singleLine: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester? = null,
    clearFocusOnDone: Boolean = true,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
) {
    // Read inside the remembered click lambda, so a click acts on the latest enabled flag even
    // though the lambda is not rebuilt when that flag changes.
    val enabledState = rememberUpdatedState(enabled)

    // A requester from the caller lets outside code focus the field. Otherwise one is remembered
    // here for the container click.
    val resolvedFocusRequester = focusRequester ?: remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // A plain local that starts as null on each composition, so the first text change seen by a
    // given onValueChange lambda is always passed on.
    var lastText: String? = null
    // Fed by the same interaction source given to BasicTextField, so the border color and width
    // follow the inner field's focus.
    val isFocused by interactionSource.collectIsFocusedAsState()

    val style = if (enabledState.value) {
        textStyle
    } else {
        textStyle.copy(color = ThemeColors.disabled)
    }

    val textFieldValue = remember { mutableStateOf(TextFieldValue(value)) }
    // Keeps the cursor and selection from the last edit but takes the text from value. If the
    // caller does not accept an edit, the old text comes back here on the next composition.
    textFieldValue.value = textFieldValue.value.copy(text = value)

    // The first match wins. A disabled field shows the disabled color even when isError is true,
    // and an error outranks focus. isError is checked against value, not against the internal
    // text.
    val borderColor = when {
        !enabledState.value -> ThemeColors.disabled
        isError(value) -> ThemeColors.error
        isFocused -> ThemeColors.primary
        else -> ThemeColors.border
    }

    // Focus thickens the border from 1dp to 2dp.
    val borderWidth = if (isFocused) 2.dp else 1.dp
    val shape = RoundedCornerShape(8.dp)

    // Remembered with these keys so that the container's clickable keeps the same lambda across
    // recompositions. A click does nothing while the field is disabled.
    val onContainerClick = remember(enabledState, labels, resolvedFocusRequester) {
        {
            if (enabledState.value) {
                resolvedFocusRequester.requestFocus()
            }
        }
    }

    // Container
    val containerModifier = modifier
        .heightIn(min = minHeight ?: Dp.Unspecified)
        .border(borderWidth, borderColor, shape)
        .clip(shape)
        .background(ThemeColors.fieldBackground)
        .clickable(onClick = onContainerClick)

    Row(
        modifier = containerModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp).size(18.dp)
            )
        }

        Box(
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically)
        ) {
            // The hint sits behind the text field in the same Box. It shows only while value is
            // empty and a label is given.
            if (value == "" && label != null) {
                Text(
                    text = label,
                    modifier = Modifier.align(Alignment.CenterStart).padding(8.dp),
                    color = ThemeColors.hint,
                    fontSize = style.fontSize,
                    fontWeight = style.fontWeight
                )
            }

            // The selection handle and highlight use theme colors, but only inside this field.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ThemeColors.primary,
                    backgroundColor = ThemeColors.selection
                )
            ) {
                BasicTextField(
                    value = textFieldValue.value,
                    onValueChange = { newValue ->
                        textFieldValue.value = newValue
                        // Selection-only changes are not reported
                        if (newValue.text != lastText) {
                            lastText = newValue.text
                            // Example: typing "a" into "" sets lastText to "a" and calls
                            // onValueChange("a"). Moving the cursor afterwards yields the same
                            // text, so that change is skipped.
                            onValueChange(newValue.text)
                        }
                    },
                    modifier = Modifier.focusRequester(resolvedFocusRequester).padding(8.dp) // the hint's padding
                        .onFocusChanged { state -> onFocusChanged?.invoke(state) },
                    enabled = enabled,
                    textStyle = style.copy(textAlign = textAlign),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions ?: KeyboardActions(onDone = {
                        if (clearFocusOnDone) {
                            // This is the default action, used only when keyboardActions is null:
                            // pressing Done drops focus, which ends editing. Setting
                            // clearFocusOnDone to false makes Done do nothing.
                            focusManager.clearFocus()
                        }
                    }),
                    singleLine = singleLine,
                    maxLines = maxLines,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource
                )
            }
        }

        // Enabled state is not checked here. A click calls onValueChange("") directly, without
        // going through the BasicTextField callback, so lastText is left as it was. The field
        // empties only once the caller passes "" back as value.
        if (showClearButton && value != "") {
            Icon(
                painter = painterResource(R.drawable.ic_clear),
                contentDescription = stringResource(R.string.clear),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .background(ThemeColors.hint, CircleShape)
                    .clickable { onValueChange("") }
                    .size(18.dp),
                tint = ThemeColors.iconTint
            )
        }
    }
}
