/*
 * Lists the dialog's schedule details as InfoRows: id, date, foreman and supervisor with their
 * titles, and an optional crew name. A 16dp gap follows, then a bold label over the linkified work
 * description.
 */
package app.navdrawer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import androidx.compose.ui.res.stringResource
import app.ui2.LinkifiedText

@Composable
private fun ScrollableColumnContent(dialog: ScheduleInfoDialog) {
    val modifier = Modifier
    with(dialog) {
        InfoRow(scheduleId.toString(), R.string.schedule_id)
        InfoRow(scheduleDate, R.string.date)
        // A null foreman name falls back to the placeholder text so the row still appears. By
        // contrast, a null crewName or workDescription drops its row entirely.
        val foreman = foremanDisplayName ?: stringResource(R.string.no_data_placeholder)
        InfoRow(foreman, R.string.name_with_title, crewLeadTitle)
        val supervisor = supervisorDisplayName ?: stringResource(R.string.no_data_placeholder)
        InfoRow(supervisor, R.string.name_with_title, supervisorTitle)
        crewName?.let {
            InfoRow(it, R.string.crew_name)
        }
        Spacer(modifier.height(16.dp))
        // run makes the description the receiver, so the this passed to LinkifiedText is the
        // description string.
        workDescription?.run {
            Text(stringResource(R.string.work_description_label), fontWeight = FontWeight.Bold)
            LinkifiedText(
                this,
            )
        }
    }
}
