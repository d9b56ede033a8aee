package app.materials.ui2

import com.alritor.crewtracksandroid.R
import a0.t1_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ConfirmButton
import app.ui.screens.StringResources
import app.theme.ButtonLabels
import l0.n4_2

/**
 * Footer takes fieldTwo, fieldOne, fieldThree in this order to build CreateMaterialInput(name,
 * code, unit); the caller passes name, code, unit states to match.
 */
class DialogFooterContent(
    val onConfirm: (CreateMaterialInput) -> Unit,
    val isLoading: MutableState<Boolean>,
    val hasError: MutableState<Boolean>,
    val fieldTwoText: MutableState<String>,
    val fieldOneText: MutableState<String>,
    val fieldThreeText: MutableState<String>
) : (t1_2, Composer, Int) -> Unit {

    // Footer of the old dialog: a progress indicator while loading, then the save button.
    override fun invoke(rowScope: t1_2, composer: Composer, changed: Int) {

            if (isLoading.value) {
                 n4_2.b(
                    modifier = g_2.g(
                        Modifier,
                        24.dp
                    ),
                    strokeWidth = 2.dp
                )
            }

            // Saving is allowed only when there is no error and all three fields are filled in.
            val hasErr = hasError.value
            // For example, with no error, name "Steel", code "S1" and a unit of spaces, the button
            // stays disabled because isBlank treats whitespace-only text as empty.
            val isEnabled = !hasErr && !fieldTwoText.value.isBlank() && !(
                fieldOneText.value.isBlank()
            ) && !fieldThreeText.value.isBlank()

            ConfirmButton.a(
                onClick = {
                    onConfirm(CreateMaterialInput(fieldTwoText.value, fieldOneText.value, fieldThreeText.value))
                },
                label = StringResources.get(R.string.label_filter_add),
                buttonColor = ButtonColor.Green,
                enabled = isEnabled,
                labels = if (hasError.value)
                    ButtonLabels(
                        confirmText = StringResources.get(R.string.dialog_create),
                        errorText = StringResources.get(R.string.error_record_exists)
                    )
                else ButtonLabels(
                    confirmText = StringResources.get(R.string.dialog_create),
                    errorText = StringResources.get(R.string.filter_dialog_name_too_short)
                )
            )
        }
    }
