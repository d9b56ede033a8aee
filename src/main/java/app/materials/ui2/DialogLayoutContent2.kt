/*
 * Shows the create-material form as three clearable text fields for name, code and unit, each
 * writing edits straight back into its MutableState. The caller owns those states and reads them
 * later, for example when saving.
 */
package app.materials.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import app.ui.compose4.ClearableTextField
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import androidx.compose.ui.res.stringResource

@Composable
internal fun DialogLayoutContent2(
    name: MutableState<String>,
    code: MutableState<String>,
    existing: MutableState<Boolean>,
    unit: MutableState<String>
) {
    ClearableTextField(
        value = name.value,
        onValueChange = { name.value = it },
        label = stringResource(R.string.name)
    )

    // Every focus change overwrites existing with the focus flag, so the warning below appears
    // while the code field has focus and hides once focus leaves, whatever a code lookup last
    // stored there.
    ClearableTextField(
        value = code.value,
        onValueChange = { code.value = it },
        label = stringResource(R.string.code),
        modifier = Modifier.onFocusChanged { existing.value = it.isFocused }
    )

    // The warning sits between the code and unit fields and is drawn in the theme's error color.
    if (existing.value) {
        Text(
            text = stringResource(R.string.code_check_message),
            color = ThemeColors.error
        )
    }
    ClearableTextField(
        value = unit.value,
        onValueChange = { unit.value = it },
        label = stringResource(R.string.unit)
    )
}
