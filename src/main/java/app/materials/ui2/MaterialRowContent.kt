/*
 * Draws one job item of a material's schedule row inside a lazy list. A header row shows the job
 * title beside the job item title and code, and a second row shows a label against the quantity
 * recorded for that job item in the material's unit. The lazy list passes an index that picks the
 * job item out of items, and the quantity is matched to it by jobItemId from the summary row.
 * Tapping anywhere in the block goes through the editable check in the click handler.
 */
package app.materials.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alritor.crewtracksandroid.models.Phase
import compose.compose

/**
 * invoke indexes items directly, so every index the lazy list passes must lie within items; an
 * index past the end throws.
 */
class MaterialRowContent(
    private val items: List<JobItemData>,
    private val onItemClick: app.materials.ui.ActionDispatcher,
    private val summary: MaterialsScheduleDataRow,
    private val context: android.content.Context,
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Takes the lazy item scope and the row index, then the composer and an Int passed through
     * c.compose that this body does not read.
     */
    override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope, index: Int, c: Composer, rev: Int) = c.compose {
        val jobItem = items[index]
        // Keeps the click lambda reading the job item from the latest composition, so a tap acts
        // on whatever entry now sits at this index.
        val selected = rememberUpdatedState(jobItem)
        Column(
            modifier = Modifier.background(app.theme.ThemeColors.rowBackground).fillMaxWidth().clickable(
                // An editable job item opens the amounts dialog for this material; otherwise the
                // reason it can't be edited is shown.
                onClick = {
                    val current = selected.value
                    if (current.editableState == Phase.EditableState.EDITABLE) onItemClick(summary.multiselectId, current.jobItemId)
                    else current.showNotEditableDialog(context)
                },
            ),
        ) {
            // IntrinsicSize.Min height lets the VerticalDivider stretch to the taller of the two
            // cells instead of sizing on its own.
            Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                Text(
                    text = jobItem.jobTitle,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).weight(1f),
                    textAlign = TextAlign.Center,
                )
                VerticalDivider(color = app.theme.ThemeColors.dividerColor)
                // The two weight(1f) cells split the row width evenly, with title and code stacked
                // in the right half.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = jobItem.jobItemTitle,
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    )
                    Text(
                        text = jobItem.jobItemCode,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                        fontSize = 14.sp,
                    )
                }
            }
            HorizontalDivider(color = app.theme.ThemeColors.dividerColor)
            // Same two-cell layout as the header row, with the label right-aligned against the
            // quantity cell.
            Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                Text(
                    text = stringResource(2131953231),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).weight(1f),
                    textAlign = TextAlign.End,
                )
                VerticalDivider(color = app.theme.ThemeColors.dividerColor)
                Row(
                    modifier = Modifier.padding(end = 8.dp).weight(1f),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // Quantity recorded for this job item, 0 when none exists
                    val qty = summary.quantities.firstOrNull { it.jobItemId == jobItem.jobItemId }
                    // Falls back to 0.0 when no quantity matches; for example, with quantities
                    // only for job items 7 and 9, job item 8 shows 0.0 followed by the material's
                    // unit_type.
                    Text(
                        text = stringResource(2131951936, qty?.quantity ?: 0.0, summary.material.unit_type),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).weight(10f),
                        textAlign = TextAlign.Center,
                    )
                    // Text and icon share the cell 10:1 by weight, and the icon has no content
                    // description, so it is treated as decorative.
                    Icon(
                        painter = painterResource(2131230903),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp).weight(1f),
                        tint = app.theme.ThemeColors.iconTint,
                    )
                }
            }
            // Uses the default divider color, unlike the themed dividers inside the block.
            HorizontalDivider()
        }
    }
}
