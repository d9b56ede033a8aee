/*
 * Draws the body of the text-entry dialog: a prompt, an editable text field bound to shared state,
 * and one request for focus when the body first appears. The footer reads the same state to enable
 * and submit the text.
 */
package app.geofence

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose4.TextFieldWithUnfocus
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.style.TextAlign
import app.theme.ButtonLabels

internal class ScrollableDialogBody(
    private val isNewLayout: Boolean,
    private val focusRequester: FocusRequester,
    private val dialogText: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // isNewLayout picks which prompt string resource is shown.
        Text(text = if (isNewLayout) {
            stringResource(2131952426)
        } else {
            stringResource(2131952431)
        })

        // Each edit is written straight into dialogText, which is the state the footer's confirm
        // button reads. The field's height is capped at 200.dp.
        TextFieldWithUnfocus(
            value = dialogText.value,
            onUnfocus = {},
            onValueChange = { dialogText.value = it },
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 24.dp).heightIn(max = 200.dp),
            enabled = true, labels = ButtonLabels("", ""), textAlign = TextAlign.Start,
            keyboardOptions = KeyboardOptions.Default, keyboardActions = null,
            focusRequester = focusRequester
        )

        // The Unit key runs this effect once, after the first composition, and not again on
        // recomposition. Focus therefore moves to the field when the dialog opens, but not after
        // later edits.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

}
