/*
 * Draws one material as a card of three rows: a small header with two labels; a row with an
 * optional selection control, the material name and its code; and a quantity row with the used
 * amount and its unit. selected only adds a plus icon beside the quantity. isSelectable animates
 * the selection control in and out, and onClick reaches that control alone.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.materials.ui2.AnimatedDialogContent
import app.materials.ui2.MaterialsScheduleDataRow
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import java.text.DecimalFormat

@Composable
fun MaterialItemRow(
    data: MaterialsScheduleDataRow,
    selected: Boolean,
    modifier: Modifier,
    isSelectable: Boolean = false,
    onClick: (() -> Unit)? = null
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(8.dp).fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment  = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.batchApplySelectallsmallBtn), fontSize = 14.sp)
            Text(stringResource(R.string.details), fontSize = 14.sp)
        }
        HorizontalDivider(color = ThemeColors.Gray)
        // IntrinsicSize.Min height lets the vertical divider stretch to the tallest child in the
        // row.
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(visible = isSelectable) {
                // A null onClick becomes a no-op, so AnimatedDialogContent always gets a callable.
                with(AnimatedDialogContent(data, onClick ?: {})) { invoke() }
            }
            // When the name is null, no text is emitted and the code is the only weighted child,
            // so it takes all the space left after the control and divider. Otherwise weights 3
            // and 1 give three quarters of that space to the name and one quarter to the code.
            data.material.name?.let{
                Text(text = it, modifier = Modifier.weight(3f).padding(16.dp), fontSize = 18.sp)
            }
            VerticalDivider(color = ThemeColors.Gray)
            Text(text = data.material.code, modifier = Modifier.weight(1f).padding(12.dp), fontSize = 18.sp, textAlign = TextAlign.Center)
        }
        HorizontalDivider(color = ThemeColors.Gray)
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Label and value each have weight 1, so the row splits into equal halves around the
            // divider.
            Text(stringResource(R.string.job_qty), modifier = Modifier.padding(8.dp).weight(1f), fontSize = 14.sp, textAlign = TextAlign.Center)
            VerticalDivider(color = ThemeColors.Gray)
            Row(
                modifier = Modifier.padding(8.dp).weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Pattern "##.##": at most two decimal places
                val x = "##."
                val t = x+"#".repeat(2)

                // The pattern drops trailing zeros and rounds to two places, so 2.50 shows as
                // "2.5", 3.0 as "3" and 1.236 as "1.24".
                val df = DecimalFormat(t)
                val text = stringResource(R.string.material_usage_placeholder, df.format(data.quantityUsed), data.material.unit_type)
                // Weight 10 against the icon's weight 1 gives the text ten elevenths of the inner
                // row when selected, and the whole row otherwise.
                Text(text = text, modifier = Modifier.weight(10f), fontSize = 16.sp, textAlign = TextAlign.Center)

                if(selected){
                    Icon(
                        painter = painterResource(R.drawable.baseline_add_24),
                        contentDescription = null,
                        modifier = Modifier.width(15.dp).weight(1f)
                    )
                }
            }
        }
    }
}
