/*
 * Renders one job-item row of the equipment detail list as a lazy-list item function that takes
 * the scope, the row index, the composer and a changed word, with the body composed through
 * c.compose. The row shows the job title beside the job item's name and code in two equal halves,
 * then the equipment's logged time on that item. A tap either dispatches the equipment and job
 * item ids to onItemClick or shows the job item's not-editable dialog.
 */
package app.equipment.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.materials.ui.ActionDispatcher
import app.theme.ThemeColors
import app.util2.formatHoursMinutes
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Phase
import compose.compose

/**
 * One row per job item of the equipment's detail: job title beside the job item's name and code,
 * then the hours logged for the equipment on it. An editable job item opens the hours dialog.
 */
class JobListItemContent(
    private val items: List<JobItemData>,
    private val onItemClick: ActionDispatcher,
    private val equipment: EquipmentItem,
    private val context: Context,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, index: Int, c: Composer, rev: Int) = c.compose {
        val jobItem = items[index]
        // The click handler reads the row through this state, not through the jobItem captured at
        // composition, so it acts on the latest data for this index.
        val selected = rememberUpdatedState(jobItem)
        Column(
            Modifier.background(ThemeColors.rowBackground).fillMaxWidth().clickable {
                val current = selected.value
                // Only the EDITABLE state opens editing; every other editable state ends in the
                // not-editable dialog.
                if (current.editableState == Phase.EditableState.EDITABLE) onItemClick(equipment.equipmentId, current.jobItemId)
                else current.showNotEditableDialog(context)
            }
        ) {
            // Min intrinsic height lets the vertical divider stretch to the taller half, here the
            // two-line name and code column.
            Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                Text(jobItem.jobTitle, Modifier.padding(horizontal = 16.dp, vertical = 8.dp).weight(1f), textAlign = TextAlign.Center)
                VerticalDivider(color = ThemeColors.dividerColor)
                Column(Modifier.weight(1f)) {
                    Text(jobItem.jobItemTitle, Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp))
                    Text(jobItem.jobItemCode, Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp), fontSize = 14.sp)
                }
            }
            HorizontalDivider(color = ThemeColors.dividerColor)
            Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                // The label is end-aligned against the divider, and the value is centred in the
                // other equal half.
                Text(stringResource(R.string.column_hours), Modifier.padding(horizontal = 16.dp, vertical = 8.dp).weight(1f), textAlign = TextAlign.End)
                VerticalDivider(color = ThemeColors.dividerColor)
                // Seconds logged for this equipment on this job item, 0 when none.
                val seconds = equipment.allocations.firstOrNull { it.jobItemId == jobItem.jobItemId }?.secondsAllocated ?: 0
                Text(seconds.formatHoursMinutes(), Modifier.padding(horizontal = 16.dp, vertical = 8.dp).weight(1f), textAlign = TextAlign.Center)
            }
            // The closing divider keeps the default colour to separate rows, unlike the themed
            // inner dividers.
            HorizontalDivider()
        }
    }
}
