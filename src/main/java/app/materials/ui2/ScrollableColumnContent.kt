/*
 * Shows two clearable text fields, one bound to materialName and one bound to materialTypeCode.
 * Below them it shows an error text while materialTypeExists is true.
 */
package app.materials.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import app.ui.compose4.ClearableTextField
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R

@Composable
fun ColumnScope.ScrollableColumnContent(
    materialName: MutableState<String>,
    materialTypeCode: MutableState<String>,
    materialTypeExists: MutableState<Boolean>,
) {
    ClearableTextField(
        value = materialName.value,
        onValueChange = { materialName.value = it },
        label = stringResource(R.string.name))

    // Any focus change on this field sets materialTypeExists to false. That hides the error text
    // below until something sets the flag again.
    ClearableTextField(
        value = materialTypeCode.value,
        onValueChange = { materialTypeCode.value = it },
        label = stringResource(R.string.unit_of_measure),
        modifier = Modifier.onFocusChanged { materialTypeExists.value = false })

    // The error reads from the same state that the focus handler clears.
    if (materialTypeExists.value) {
        Text(text = stringResource(R.string.missing_key), color = ThemeColors.Error)
    }
}
