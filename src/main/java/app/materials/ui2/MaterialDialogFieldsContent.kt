/*
 * Draws the dialog's three text fields as a ColumnScope content lambda. Each edit is written
 * straight into the MutableStates that the caller shares with the footer and the code check.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import compose.compose
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.ui.compose4.ClearableTextField
import app.theme.ThemeColors

class MaterialDialogFieldsContent(
    val firstFieldText: MutableState<String>,
    val secondFieldText: MutableState<String>,
    val errorVisible: MutableState<Boolean>,
    val thirdFieldText: MutableState<String>
) : (ColumnScope, Composer, Int) -> Unit {

    // Name, code and unit fields; the code field is followed by an error line while errorVisible is set.
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) = composer.compose {

            ClearableTextField(
                value = firstFieldText.value,
                onValueChange = { firstFieldText.value = it },
                label = stringResource(R.string.label_name)
            )

            // Typing in the code field hides the duplicate-code message at once, so a message
            // about the previous code does not stay on screen while the new code waits for its
            // check, which may set the flag again.
            ClearableTextField(
                value = secondFieldText.value,
                onValueChange = { secondFieldText.value = it; errorVisible.value = false },
                label = stringResource(R.string.label_material_code),
            )

            if (errorVisible.value) {
                Text(
                    text = stringResource(R.string.error_record_exists),
                    color = ThemeColors.error
                )
            }

            // The unit field has no validation of its own; only the footer's blank check covers
            // it.
            ClearableTextField(
                value = thirdFieldText.value,
                onValueChange = { thirdFieldText.value = it },
                label = stringResource(R.string.label_unit)
            )
        }
    }
