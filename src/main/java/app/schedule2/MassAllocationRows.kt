package app.schedule2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import java.util.Locale

// The rows of the mass time assignment page (MassTimeAssignmentFragment).

/** Seconds as hours with two decimals; null shows as "--". */
private fun hoursText(seconds: Int?): String = seconds?.let { String.format(Locale.getDefault(), "%.2f", it / 3600.0) } ?: "--"

@Composable
private fun SectionHeader(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().background(ThemeColors.headerBackground).padding(12.dp),
        color = ThemeColors.headerText,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun UserListHeader() = SectionHeader(stringResource(R.string.employee))

/** One employee: name, worked hours and the hours not yet put on a job item. */
@Composable
fun UserRow(user: MassAllocationUserData, data: MassAllocationData) {
    Column {
        Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(user.userName, Modifier.weight(1f))
            Text(hoursText(user.workedSeconds), Modifier.padding(horizontal = 8.dp))
            Text(hoursText(user.unallocatedSeconds), fontWeight = FontWeight.Bold)
        }
        HorizontalDivider()
    }
}

@Composable
fun JobItemsHeader() = SectionHeader(stringResource(R.string.job_items))

/** One job item: job and item names and the hours allocated to it; a tap opens its time dialog. */
@Composable
fun JobItemRow(jobItem: MassAllocationJobItemData, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(jobItem.itemName, fontWeight = FontWeight.Bold)
                Text(jobItem.jobName)
            }
            Text(hoursText(jobItem.secondsAllocated))
        }
        HorizontalDivider()
    }
}

/** Under the job items: loading, error or no-items text, and the add button when adding is allowed. */
@Composable
fun JobItemsFooter(data: MassAllocationData, onAddJobItems: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        val message = when {
            data.isLoading -> stringResource(R.string.loading)
            data.hasError -> stringResource(R.string.general_error)
            else -> stringResource(R.string.geofence_no_job_items)
        }
        Text(message)
        if (data.addJobsAllowed && !data.isLoading) {
            TextButton(onClick = onAddJobItems) { Text(stringResource(R.string.jobs_labels_add_job)) }
        }
    }
}

/** The button that puts everyone's unallocated time on the job item. */
@Composable
fun AutoAllocateButton(onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.mass_time_assignment_title))
    }
}
