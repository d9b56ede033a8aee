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
import app.theme.ThemeColors
import app.ui.compose4.DoubleField

@Composable
fun UnitTypeContent2(
    size: Double,
    dialog: MaterialAmountsDialog?,
    material: MaterialAmountsDialogData
) {
    // Large centred digits so the amount field lines up with the unit label beside it.
    val textStyle = ThemeColors.typography.titleSmall.copy(
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
    // Autocorrect is off because it would rewrite numeric input; the keyboard shows digits and a decimal separator.
    val keyboardOptions = KeyboardOptions(
        autoCorrect = false,
        keyboardType = KeyboardType.Decimal,
        imeAction = ImeAction.Done
    )
    // The field is fixed at 200dp with 10dp end padding so the unit label sits right of it inside
    // the FlowRow.
    // Each change is the quantity the confirm button saves.
    DoubleField(
        size,
        { amount -> dialog?.phaseItemSync?.quantity?.value = amount },
        8,
        Modifier.padding(end = 10.dp).width(200.dp),
        textStyle,
        keyboardOptions
    )
    // Unit label reuses the field's 30sp weight so both read as one value.
    Text(
        material.material.unit_type,
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold
    )
}
