/*
 * Draws one lazy-list row for items[index] as two rows with a vertical divider in each, split into
 * equal halves. The first row shows the job title against the item title and code. The second
 * shows the allocated label against the hours allocated to that item, taken from
 * state.timeAllocations. Tapping anywhere in the column calls onItemClick with the current item
 * and the same ScheduleUserDataRow. Every row built by one instance shares that row state, so only
 * items and index vary per row.
 */
package app.schedule2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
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

internal class AllocationRowContent(
    private val items: List<JobItemData>,
    private val onItemClick: (JobItemData, ScheduleUserDataRow) -> Unit,
    private val state: ScheduleUserDataRow,
) {
    /**
     * index must be a valid position in items, or items[index] throws IndexOutOfBoundsException
     * before anything is drawn.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val itemData = items[index]
        // The click handler reads rowState.value rather than itemData, so it always receives the
        // item from the latest composition.
        val rowState = rememberUpdatedState(itemData)

        // The background comes before clickable in the modifier chain, so the whole colored area
        // takes the tap.
        Column(
            modifier = Modifier.background(ThemeColors.rowBackground).fillMaxWidth()
                .clickable { onItemClick(rowState.value, state) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight 1f here and on the right column, each side gets half the row width
                // whatever the text lengths.
                Text(
                    text = itemData.jobTitle,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).weight(1f),
                    textAlign = TextAlign.Center,
                )
                VerticalDivider(color = ThemeColors.dividerColor)
                // Title and code share the horizontal padding, and the padding is split top and
                // bottom, so the two lines sit close together inside the cell.
                Column(
                    modifier = Modifier.weight(1f),
                    content = {
                        Text(
                            text = itemData.jobItemTitle,
                            modifier = Modifier.padding(top = 8.dp, start = 16.dp, end = 16.dp),
                        )
                        Text(
                            text = itemData.jobItemCode,
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                            fontSize = 14.sp,
                        )
                    },
                )
            }
            HorizontalDivider(color = ThemeColors.dividerColor)
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is right-aligned so it sits against the divider, next to the value it
                // names.
                Text(
                    text = stringResource(R.string.label_allocated),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).weight(1f),
                    textAlign = TextAlign.End,
                )
                VerticalDivider(color = ThemeColors.dividerColor)
                Row(
                    modifier = Modifier.padding(end = 8.dp).weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Allocated time for this job item, shown in hours
                    val allocation = state.timeAllocations.firstOrNull { it.jobItemId == itemData.jobItemId }
                    // Only the first allocation whose jobItemId matches is used. Seconds become
                    // hours as a Double, so 5400 shows as 1.5 and a missing allocation shows 0.0.
                    // The final text format comes from the string resource.
                    Text(
                        text = stringResource(
                            R.string.formatted_time_human_readable,
                            if (allocation != null) allocation.secondsAllocated / 3600.0 else 0.0
                        ),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).weight(10f),
                        textAlign = TextAlign.Center,
                    )
                    // The icon is decorative and has no content description. Its weight of 1
                    // against the text's 10 gives it one eleventh of the inner row.
                    Icon(
                        painter = painterResource(2131230903),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp).weight(1f),
                        tint = ThemeColors.iconTint,
                    )
                }
            }
            // The closing divider uses the default color, unlike the themed dividers above.
            HorizontalDivider()
        }
    }
}
