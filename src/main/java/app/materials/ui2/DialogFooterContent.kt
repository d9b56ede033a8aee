/*
 * Draws the footer of the create-material dialog as a content lambda that can be called inside a
 * RowScope. It reads the shared field, loading and error states on each recomposition, so typing
 * or a finished check updates the spinner and the button without extra wiring. On click it packs
 * the current texts into a CreateMaterialInput for onConfirm.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ConfirmButton
import app.theme.ButtonLabels

/**
 * Callers must pass the name state as fieldTwoText and the code state as fieldOneText, because
 * onConfirm builds the input in that order.
 */
class DialogFooterContent(
    val onConfirm: (CreateMaterialInput) -> Unit,
    val isLoading: MutableState<Boolean>,
    val hasError: MutableState<Boolean>,
    val fieldTwoText: MutableState<String>,
    val fieldOneText: MutableState<String>,
    val fieldThreeText: MutableState<String>
) : (RowScope, Composer, Int) -> Unit {

    // Footer of the old dialog: a progress indicator while loading, then the save button.
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) = composer.compose {

            if (isLoading.value) {
                 CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp
                )
            }

            // Saving is allowed only when there is no error and all three fields are filled in.
            val hasErr = hasError.value
            // Example: name "Steel", code " " and unit "kg" give false, because isBlank treats
            // text made only of whitespace as empty.
            val isEnabled = !hasErr && !fieldTwoText.value.isBlank() && !(
                fieldOneText.value.isBlank()
            ) && !fieldThreeText.value.isBlank()

            // The second label depends on hasError: the existing-record message while an error is
            // flagged, otherwise the name-too-short message.
            ConfirmButton(
                onClick = {
                    onConfirm(CreateMaterialInput(fieldTwoText.value, fieldOneText.value, fieldThreeText.value))
                },
                text = stringResource(R.string.label_filter_add),
                color = ButtonColor.Green,
                enabled = isEnabled,
                labels = if (hasError.value)
                    ButtonLabels(
                        stringResource(R.string.dialog_create),
                        stringResource(R.string.error_record_exists)
                    )
                else ButtonLabels(
                    stringResource(R.string.dialog_create),
                    stringResource(R.string.filter_dialog_name_too_short)
                )
            )
        }
    }
