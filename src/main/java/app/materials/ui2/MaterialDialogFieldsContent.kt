package app.materials.ui2

import com.alritor.crewtracksandroid.R
import a0.D_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.compose2.StateUpdateLambda
import app.ui.compose4.ClearableTextField
import app.ui.screens.StringResources
import app.theme.ThemeColors
import l0.Z7_2

/**
 * Composable body for the dialog's scrolling column; it only reads and writes the four states
 * passed in, so the caller owns them and keeps them across recompositions.
 */
class MaterialDialogFieldsContent(
    val firstFieldText: MutableState<String>,
    val secondFieldText: MutableState<String>,
    val errorVisible: MutableState<Boolean>,
    val thirdFieldText: MutableState<String>
) : (D_2, Composer, Int) -> Unit {

    // Name, code and unit fields; the code field is followed by an error line while errorVisible is set.
    override fun invoke(columnScope: D_2, composer: Composer, changed: Int) {

            ClearableTextField(
                value = firstFieldText.value,
                onValueChange = StateUpdateLambda(firstFieldText, 10),
                label = StringResources.get(R.string.label_name)
            )

            // Typing in the code field also goes to errorVisible, so a new code can clear or raise
            // the duplicate warning before the check runs again.
            ClearableTextField(
                value = secondFieldText.value,
                onValueChange = StateUpdateLambda(secondFieldText, 11),
                label = StringResources.get(R.string.label_material_code),
                onTextChange = StateUpdateLambda(errorVisible, 12)
            )

            // The warning line exists only while errorVisible is true, so the unit field moves up
            // when it goes away.
            if (errorVisible.value) {
                Z7_2.b(
                    text = StringResources.get(R.string.error_record_exists),
                    color = ThemeColors.l
                )
            }

            ClearableTextField(
                value = thirdFieldText.value,
                onValueChange = StateUpdateLambda(thirdFieldText, 13),
                label = StringResources.get(R.string.label_unit)
            )
        }
    }
