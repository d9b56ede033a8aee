package app.pelvirio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity

/**
 * One sign-off of the job's list: its number, who signed it and when (or that it is not signed);
 * with [showDetails] also the job it is for. While selecting, a tap (or the check box) picks the
 * row, unless the schedule is [locked]; otherwise a tap opens the sign-off in its dialog.
 */
@Composable
fun PelviRioRow(
    row: PelviRioDataRow,
    job: JobData,
    locked: Boolean,
    isSelecting: Boolean,
    showDetails: Boolean,
    model: PelviRioViewModel2,
) {
    val activity = LocalContext.current as? AlritorActivity
    val signoff = row.pelviRio
    Row(
        Modifier.fillMaxWidth().clickable {
            if (isSelecting) {
                if (!locked) model.toggleSelection(row.multiselectId)
            } else if (activity != null) {
                PelviRioDialog(activity, null, signoff.id).show(activity)
            }
        }.padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isSelecting) {
            Checkbox(row.isSelected, { model.toggleSelection(row.multiselectId) }, enabled = !locked)
        }
        Column(Modifier.weight(1f)) {
            Text(stringResource(R.string.signoff_number, signoff.id), fontWeight = FontWeight.Bold)
            if (signoff.signer_name.isNotBlank()) Text(stringResource(R.string.signed_by, signoff.signer_name))
            val signedAt = signoff.signoff_time
            Text(if (signedAt == null) stringResource(R.string.not_signed) else stringResource(R.string.signed_at, signedAt))
            if (showDetails) Text(stringResource(R.string.signoff_for_job, job.name))
        }
    }
    HorizontalDivider()
}
