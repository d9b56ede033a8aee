/*
 * Shows a modal dialog with a title, a text field prefilled with a default string, and two buttons
 * aligned to the end of the dialog. The field's contents live in state kept by this composable.
 * The positive button passes the current text to its callback, while the negative button and
 * dismissal report no text.
 */
package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
@InternalPspdfkitApi
internal fun DialogWithTextInputPreview() {
    DialogWithTextInput("A title", "Some text", "Ok", "Cancel", {}, {}, {})
}

@InternalPspdfkitApi
@Composable
internal fun DialogWithTextInput(
    title: String,
    defaultText: String,
    positiveText: String,
    negativeText: String,
    onPositiveClick: (String) -> Unit,
    onNegativeClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The remember call has no keys, so a later defaultText does not reset the field while the
    // dialog stays composed, and edits survive recomposition.
    var text by remember { mutableStateOf(defaultText) }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(title) },
        text = {
            TextField(
                value = text,
                onValueChange = { text = it },
                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
            )
        },
        modifier = modifier,
        buttons = {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                Row {
                    // The negative button comes first in the Row, so it sits left of the positive
                    // one.
                    TextButton(onClick = onNegativeClick) {
                        Text(negativeText)
                    }
                    // The lambda reads text when clicked, so editing "Some text" to "Some" passes
                    // "Some".
                    TextButton(onClick = { onPositiveClick(text) }) {
                        Text(positiveText)
                    }
                }
            }
        }
    )
}
