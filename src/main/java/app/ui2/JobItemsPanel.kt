/*
 * Stacks a material summary row, a bold jobs title bar and a lazily built job list in one column.
 * JobItemsSection draws the first two itself and passes its own arguments unchanged to
 * JobItemsList for the third. SectionSetup runs before the column is emitted, and the list's items
 * come from the JobListContent builder, which is applied to the LazyColumn's scope.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.equipment.compose.JobListContent
import app.materials.ui.ActionDispatcher
import app.materials.ui2.MaterialsMenuAction
import app.materials.ui2.MaterialsScheduleDataRow
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R

@Composable
fun JobItemsList(
    data: MaterialsScheduleDataRow,
    jobItems: List<Any>,
    selected:Boolean,
    enabled: Boolean,
    assign: ActionDispatcher,
    addJob: MaterialsMenuAction
    ){
    // The Android context is read from the composition here because JobListContent takes it as a
    // plain argument.
    val context: Context = LocalContext.current
    LazyColumn() {
        // JobListContent returns a builder that is invoked with this, the LazyColumn's list scope,
        // so the items it adds belong to this list.
        JobListContent(jobItems, selected, enabled, assign, data, context, addJob, 1).invoke(this)
    }
}

@Composable
fun JobItemsSection(
    data: MaterialsScheduleDataRow,
    jobItems: List<Any>,
    selected: Boolean,
    enabled: Boolean,
    assign: ActionDispatcher,
    addJob: MaterialsMenuAction
) {
    SectionSetup()
    Column(
        modifier = Modifier
    ) {
        MaterialItemRow(data, false, Modifier.background(color = ThemeColors.Surface))
        Row(
            modifier = Modifier.background(color = ThemeColors.Primary)
                .fillMaxWidth()
        ) {
            Text(
                stringResource(R.string.jobs),
                modifier = Modifier.padding(12.dp),
                color = ThemeColors.Surface,
                fontWeight = FontWeight.Bold
            )
        }
        JobItemsList(data, jobItems, selected, enabled, assign, addJob)
    }
}
