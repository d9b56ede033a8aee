/*
 * Builds the body of the equipment time dialog. It shows a job section and a divider, then a
 * labelled duration slider and a second slider stepped in quarter hours over zero to
 * maxSecondsToAllocate. A last row shows that maximum in hours. Both sliders display the same
 * position, and their changes go to ValueChangeHandler with onChange, using code 2 for the
 * duration slider and code 3 for the stepped one.
 */
package app.equipment.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.DurationSlider
import app.ui2.JobFields
import compose.compose
import kotlin.math.roundToInt

class ScrollableColumnContent(
    val allocation: EquipmentTimeDialogData,
    val position: Int,
    val onChange: EquipmentTimeDialog?
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        `$this$ScrollableColumnWithShadows`: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the masked change flags equal 16 and skipping is allowed, the whole body is kept
        // from the previous composition.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else composer.compose {
            val data = this.allocation
            val modifier = Modifier
            val smallPadding = 16.dp
            val largePadding = 24.dp
            // Shows the job's name and code and the job item's name and code, padded 24 dp
            // horizontally and 16 dp vertically.
            JobFields.jobSection(
                data.job.name,
                data.job.code,
                data.jobItem.name,
                data.jobItem.code,
                modifier.padding(horizontal = largePadding, vertical = smallPadding),
            )
            HorizontalDivider()
            Row(
                modifier.padding(start = largePadding, top = largePadding, end = largePadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights split the row so the label takes 0.4 of the width and the duration
                // slider 0.6.
                Text(stringResource(2131953108), modifier.weight(0.4f))
                DurationSlider.renderDurationSlider(
                    position, { seconds -> ValueChangeHandler(onChange, 2).invoke(seconds) },
                    modifier = modifier.padding(start = smallPadding).weight(0.6f),
                )
            }
            // The slider range runs from 0 up to maxSecondsToAllocate; with a maximum of 7200 the
            // range is 0..7200 and position is shown as a float within it, in steps of 900 seconds
            // (a quarter hour).
            val maxSeconds = data.maxSecondsToAllocate
            // Steps counts the inner stops between the ends. With 7200 seconds, 7200 / 900 − 1 =
            // 7, giving nine positions. Below 900 there are none and the slider moves freely.
            // Integer division drops any remainder, so a maximum of 1000 also gives 0.
            val steps = if (maxSeconds >= 900) (maxSeconds / 900) - 1 else 0
            Slider(
                position.toFloat(),
                { value -> ValueChangeHandler(onChange, 3).invoke(value) },
                modifier.padding(start = smallPadding, top = 36.dp, end = smallPadding),
                valueRange = 0.0f..maxSeconds.toFloat(),
                steps = steps.coerceAtLeast(0),
            )
            // The maximum is divided by 3600.0 as a Double before formatting, so 5400 seconds
            // appears as 1.5 rather than being truncated to 1.
            Row(
                modifier.padding(horizontal = largePadding, vertical = smallPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(2131953180))
                // Maximum allocatable time shown in hours
                Text(
                    stringResource(2131951922, maxSeconds / 3600.0),
                    modifier.padding(start = largePadding),
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
