/*
 * Builds the job manifest screen for one scheduled user: a header for the user, a primary-colored
 * band with the manifest title, and a lazy list of that user's job items. JobItemsContent lays out
 * the header and the band, then passes every argument unchanged to JobItemsList. JobItemsList
 * feeds those arguments into JobListContent inside a LazyColumn. The assign, autoAllocate and
 * addJob callbacks pass straight through without being wrapped.
 */
package app.ui.screens

import app.theme.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.equipment.compose.JobListContent
import app.schedule2.ScheduleUserDataRow
import androidx.compose.material3.Text
import app.schedule2.JobItemData
import com.alritor.crewtracksandroid.R
import components.ScreenSetup

@Composable
fun JobItemsList(
    data: ScheduleUserDataRow,
    jobItems: List<JobItemData>,
    canEdit: Boolean,
    canAllocate: Boolean,
    assign: (JobItemData, ScheduleUserDataRow) -> Unit,
    autoAllocate: () -> Unit,
    addJob: () -> Unit,
) {
    LazyColumn {
        // JobListContent returns list content, which is invoked at once with this LazyColumn's
        // scope as receiver. canEdit reaches it inverted, as hasPendingAssign, and canAllocate
        // reaches it as showAddItem.
        JobListContent(
            jobItems = jobItems,
            hasPendingAssign = !canEdit,
            data = data,
            addJob = addJob,
            assign = assign,
            showAddItem = canAllocate,
            autoAllocate = autoAllocate
        ).invoke(this)
    }
}

@Composable
fun JobItemsContent(
    data: ScheduleUserDataRow,
    jobItems: List<JobItemData>,
    canEdit: Boolean,
    canAllocate: Boolean,
    assign: (JobItemData, ScheduleUserDataRow) -> Unit,
    autoAllocate: () -> Unit,
    addJob: () -> Unit,
) {
    ScreenSetup()
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // The header gets its own surface background here; the band below uses primary with
        // surface-colored text.
        ScheduleUserHeader(data, false, Modifier.background(ThemeColors.surface))

        Row(
            modifier = Modifier
                .background(ThemeColors.primary)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.manifest_text),
                modifier = Modifier.padding(12.dp),
                color = ThemeColors.surface,
                fontWeight = FontWeight.Bold
            )
        }

        JobItemsList(data, jobItems, canEdit, canAllocate, assign, autoAllocate, addJob)
    }
}
