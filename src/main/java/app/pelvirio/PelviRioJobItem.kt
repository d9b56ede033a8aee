package app.pelvirio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.R

/**
 * One job of the sign-off job list: its name and code and how many of its sign-offs are signed and
 * not signed. A tap hands the job's id to [onClick], unless the schedule is [locked] or the job's
 * fields can't be edited.
 */
@Composable
fun PelviRioJobItem(row: PelviRioJobDataRow, locked: Boolean, onClick: (Int) -> Unit) {
    Column(
        Modifier.fillMaxWidth()
            .clickable(enabled = !locked && row.fieldEditable) { onClick(row.job.id) }
            .padding(horizontal = 20.dp, vertical = 8.dp)
    ) {
        Text(row.job.name, fontWeight = FontWeight.Bold)
        Text(row.job.code)
        Text(stringResource(R.string.signoffs_signed_count, row.numSignedReports))
        Text(stringResource(R.string.signoffs_unsigned_count, row.numUnsignedReports))
    }
    HorizontalDivider()
}

/** The job list page's name of the sign-off dialog, by the job to sign off or the sign-off to open. */
fun DialogPelviRio(activity: com.alritor.crewtracksandroid.activities.AlritorActivity, jobIdentifier: Int?, byId: Int?) =
    PelviRioDialog(activity, jobIdentifier, byId)
