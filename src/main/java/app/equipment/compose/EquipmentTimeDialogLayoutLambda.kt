/*
 * Draws the dialog body from a fixed data snapshot and the current seconds. Neither input control
 * keeps its own state. Both write into the dialog's phaseItemSync.quantity, and the new value
 * comes back as seconds when the content is recomposed.
 */
package app.equipment.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.DurationSlider
import androidx.compose.material3.Slider
import app.ui2.JobFields
import com.alritor.crewtracksandroid.R

// Body of the standard dialog layout: job header, seconds input, slider and the allocation limit.
@Suppress("UnusedReceiverParameter")
internal class EquipmentTimeDialogLayoutLambda(
    val data: EquipmentTimeDialogData,
    val seconds: Int,
    val dialog: EquipmentTimeDialog?
) {
    @Composable
    fun ColumnScope.CtStandardDialogLayout() {

        val jobName = data.job.name
        val jobCode = data.job.code
        val jobItemName = data.jobItem.name
        val jobItemCode = data.jobItem.code
        val horizontalPadding = (18 + 6).dp   // 24 overall
        val verticalPadding = 16.dp

        JobFields.jobSection(
            jobName,
            jobCode,
            jobItemName,
            jobItemCode,
            Modifier.padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            )
        )

        HorizontalDivider()

        // The top padding reuses horizontalPadding, which puts 24dp above this row instead of the
        // 16dp vertical padding.
        Row(
            modifier = Modifier.padding(
                start = horizontalPadding,
                top = horizontalPadding,
                end = horizontalPadding
            ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Text(
                text = stringResource(R.string.tmc_type),
                modifier = Modifier.weight(0.4f),
            )

            // DurationSlider and the Slider below edit the same quantity, so changing one moves
            // the other on the next composition.
            DurationSlider(
                seconds,
                { dialog?.phaseItemSync?.quantity?.value = it },
                modifier = Modifier.padding(start = 16.dp).weight(0.6f)
            )
        }

        // 900 seconds per step over 0..maxSecondsToAllocate
        val max = data.maxSecondsToAllocate
        // Steps count the stops between the two ends. Material3 spaces them evenly. For example,
        // max 3600 gives 3 steps, with stops at 0, 900, 1800, 2700 and 3600. Max 2000 gives 1
        // step, with stops at 0, 1000 and 2000. Any max below 1800 gives 0 steps, which makes the
        // slider continuous.
        Slider(
            seconds.toFloat(),
            { value: Float -> dialog?.phaseItemSync?.quantity?.value = value.toInt() },
            Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp),
            valueRange = 0f..max.toFloat(),
            steps = if (max >= 900) (max / 900 - 1).coerceAtLeast(0) else 0
        )

        Row(
            modifier = Modifier.padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            )
        ) {
            Text(stringResource(R.string.maximum_allocation))

            // Dividing by 3600.0 keeps the fraction: 5400 seconds passes 1.5 hours to the format
            // string, where integer division would pass 1.
            Text(
                text = stringResource(
                    R.string.one_decimal_hour_count,
                    data.maxSecondsToAllocate / 3600.0
                ),
                modifier = Modifier.padding(start = horizontalPadding),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
