/*
 * Draws the name and code fields of the create dialog. Each field writes its edits straight back
 * into its own state. An error line appears under the fields while duplicateState is true.
 */
package app.materials.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import app.ui.compose4.ClearableTextField
import app.theme.ThemeColors

@Composable
fun StandardDialogContent(
    nameState: MutableState<String>,
    codeState: MutableState<String>,
    duplicateState: MutableState<Boolean>
) {
    ClearableTextField(
        value = nameState.value,
        onValueChange = { nameState.value = it },
        label = stringResource(2131952021)
    )
    ClearableTextField(
        value = codeState.value,
        onValueChange = { codeState.value = it },
        label = stringResource(2131952022),
        modifier = Modifier.onFocusChanged { duplicateState.value = false }
    )
    if (duplicateState.value) {
        Text(
            text = stringResource(2131952174),
            color = ThemeColors.error
        )
    }
}
