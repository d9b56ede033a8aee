/*
 * Renders the dialog's amount editor: a large centred decimal field followed by the material's
 * unit label in matching large semibold text. The quantity argument is only the field's starting
 * value; each edit is pushed into the dialog's phaseItemSync.quantity, which the saving dismiss
 * action later persists.
 */
package app.materials.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose4.DoubleField
import app.theme.ThemeColors

@Composable
fun UnitTypeContent(
    quantity: Double,
    data: MaterialAmountsDialogData,
    dialog: MaterialAmountsDialog
) {
    val textStyle = ThemeColors.typography.bodyLarge.copy(
        fontSize = 30.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )

    // The decimal keyboard with a Done action suits numeric entry, and autocorrect is turned off
    // so typed digits are left unchanged.
    DoubleField(
        quantity,
        { amount -> dialog.phaseItemSync.quantity.value = amount },
        8,
        modifier = Modifier.padding(end = 10.dp).width(200.dp),
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
    )

    // The unit label is read from the material in the dialog data, so it follows whichever
    // material the dialog was opened for.
    Text(
        text = data.material.unit_type,
        fontSize = 30.sp,
        fontWeight = FontWeight.SemiBold
    )
}
