/*
 * Shows the same schedule details as ScrollableColumnContent, line for line: id, date, foreman and
 * supervisor with titles, an optional crew name, a 16dp gap, and the linkified work description.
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
private fun StandardDialogLayoutContent(dialog: ScheduleInfoDialog) {
    val modifier = Modifier
    with(dialog) {
        InfoRow(scheduleId.toString(), R.string.schedule_id)
        InfoRow(scheduleDate, R.string.date)
        // Foreman and supervisor rows always render, using the placeholder when a name is null.
        // The crew name and description are omitted when null.
        val foreman = foremanDisplayName ?: stringResource(R.string.no_data_placeholder)
        InfoRow(foreman, R.string.name_with_title, crewLeadTitle)
        val supervisor = supervisorDisplayName ?: stringResource(R.string.no_data_placeholder)
        InfoRow(supervisor, R.string.name_with_title, supervisorTitle)
        crewName?.let {
            InfoRow(it, R.string.crew_name)
        }
        Spacer(modifier.height(16.dp))
        // Inside run, this is the non-null description string handed to LinkifiedText.
        workDescription?.run {
            Text(stringResource(R.string.work_description_label), fontWeight = FontWeight.Bold)
            LinkifiedText(
                this,
            )
        }
    }
}
