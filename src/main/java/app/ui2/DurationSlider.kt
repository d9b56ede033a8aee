/*
 * Edits a duration held in seconds, shown as hours in a DoubleField followed by a bold label from
 * a string resource. Incoming seconds are capped at max, divided by 3600 and passed through
 * format(2). Edited hours are multiplied by 3600, rounded to the nearest second, capped at max
 * again and handed to onValueChange. invoke lets callers write DurationSlider(...) directly.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose4.DoubleField
import app.theme.ThemeColors
import app.ui.compose4.format
import kotlin.math.roundToInt

object DurationSlider {
@Composable
fun renderDurationSlider(
    value: Int,
    onValueChange: (Int) -> Unit,
    max: Int = Int.MAX_VALUE,
    modifier: Modifier,
    ) {
    // Dividing by the Double 3600.0 keeps fractions of an hour: 5400 gives 1.5, and 9000 with max
    // 7200 is capped to 7200, giving 2.0. Only the upper bound is capped, so negative seconds pass
    // through.
    val selectedValueHours = rememberUpdatedState((value.coerceAtMost(max) / 3600.0).format(2))
    // Convert seconds to hours for display
    val onValueChange2 = rememberUpdatedState(onValueChange)

    // size(60.dp) fixes both width and height of the row, and weight(1f) gives the field whatever
    // the unit label leaves over.
    Row(
        modifier = modifier.size(60.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        
        val typeTag = ThemeColors.typography.titleSmall.copy(
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        
        // The lambda is remembered per max and state holder, and it reads onValueChange2.value
        // only when called. A newer onValueChange is therefore used without rebuilding the lambda.
        // For example, 0.75 hours becomes 2700 seconds, and 1.0001 hours becomes 3600.36, which
        // rounds to 3600.
        DoubleField(
            value = selectedValueHours.value,
            onValueChange = remember(max, onValueChange2) {
                { hours: Double ->
                    onValueChange2.value((hours * 3600).roundToInt().coerceAtMost(max))
                }
            },
            modifier = Modifier.weight(1f).padding(end = 10.dp),
            textStyle = typeTag,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            )
        )

        Text(
            text = stringResource(2131952030),
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold
        )

    }
}

    /**
     * max keeps the same Int.MAX_VALUE default, and coerceAtMost never changes an Int at that
     * bound, so omitting max means no cap.
     */
    @Composable
    operator fun invoke(value: Int, onValueChange: (Int) -> Unit, max: Int = Int.MAX_VALUE, modifier: Modifier) =
        renderDurationSlider(value, onValueChange, max, modifier)
}
