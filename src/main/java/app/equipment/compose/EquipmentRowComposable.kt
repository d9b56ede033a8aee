/*
 * Draws one list row that pairs a job phase with the hours the shown equipment has allocated to
 * it, and forwards taps to the navigator callback. One instance serves a whole list and is invoked
 * per index, reading rows[index], so the index must lie within rows. The top band shows the job
 * title beside the phase title and code, and the bottom band shows an allocated label beside the
 * hours and a warning icon.
 */
package app.equipment.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R

/**
 * Every row built from this instance passes the same EquipmentItem and Context to navigator,
 * together with its own JobItemData.
 */
class EquipmentRowComposable(private val rows: List<JobItemData>, private val navigator: (JobItemData, EquipmentItem, Context) -> Unit, val state: EquipmentItem, val context: Context) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = rows[index]
        // The click lambda can outlive a recomposition, so it reads the latest item for this slot
        // through this state rather than the one it first captured.
        val currentItem by rememberUpdatedState(item)

        Column(
            modifier = Modifier
                .background(ThemeColors.rowBackground)
                .fillMaxWidth()
                .clickable { navigator(currentItem, state, context)},
            horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top
        ) {
            // IntrinsicSize.Min sizes the band to its tallest child, so the VerticalDivider spans
            // the band's height instead of all available space.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Equal weights of 1f split each band into halves, which keeps the dividers of
                // both bands in line.
                Text(text = item.jobTitle, modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .weight(1f), textAlign = TextAlign.Center)
                VerticalDivider(color = ThemeColors.dividerColor)
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = item.jobItemTitle, modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp))
                    // The code line is set at 14sp and carries the bottom padding, so title and
                    // code read as one block.
                    Text(text = item.jobItemCode, modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp), fontSize = 14.sp)
                }
            }

            HorizontalDivider(color = ThemeColors.dividerColor)
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // End alignment puts the label against the divider, next to its value.
                Text(text = stringResource(R.string.equipmentCard_allocated), modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .weight(1f), textAlign = TextAlign.End)
                VerticalDivider(color = ThemeColors.dividerColor)
                // Weights 10f and 1f give the hours text ten elevenths of this half and the icon
                // one eleventh. For example, 5400 allocated seconds is formatted as 1.5.
                Row(modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f),
                    verticalAlignment = Alignment.CenterVertically) {
                    // Hours allocated to this phase, 0 when the equipment has no allocation for it
                    Text(
                        stringResource(R.string.unitsTimeFormatEquipment, state.allocations.firstOrNull { it.jobItemId == item.jobItemId }?.secondsAllocated?.toDouble()?.div(3600) ?: 0.0),
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .weight(10f),
                        textAlign = TextAlign.Center
                    )
                    // The icon is drawn in every row whatever the allocation, and with no content
                    // description accessibility services skip it.
                    Icon(painter = painterResource(R.drawable.warning), contentDescription = null, modifier = Modifier
                        .width(15.dp)
                        .weight(1f), tint = ThemeColors.iconTint)
                }
            }
            HorizontalDivider()
        }
    }
}
