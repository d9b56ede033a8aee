/*
 * Compose rows for the jobs list: a footer with a message and a red remove button, a bold group
 * header, and one row per job followed by a divider. The footer only enables its button, leaving
 * the message text to the caller. JobWidget keeps no state of its own: the caller supplies
 * isChecked and the visibility flags, and gets taps through onClick and check changes through
 * onCheckChange.
 */
package com.alritor.crewtracksandroid.ui.job

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.controls.ButtonColor
import app.jobs.ui.JobDataRow
import app.theme.ThemeColors
import app.ui.compose4.ConfirmButton
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.JobType

/** The jobs list's footer: how many jobs are checked, and the button that removes them from the schedule. */
@Composable
fun EmptyState(message: String, count: Int, onClick: () -> Unit) {
    Row(
        Modifier.background(ThemeColors.surface).fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(message, Modifier.weight(1f), color = ThemeColors.text, fontSize = 16.sp)
        // The button is enabled only when count is above zero, so Remove cannot fire with nothing
        // checked; count affects nothing else in the footer.
        ConfirmButton(onClick, Modifier.padding(8.dp), stringResource(R.string.remove), color = ButtonColor.Red, enabled = count > 0)
    }
}

/** A header line between groups of job rows. */
@Composable
fun CardHeader(title: String) {
    Text(
        title,
        Modifier.background(ThemeColors.Background).fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
        color = ThemeColors.text,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * One job of the schedule: its check box while jobs can be picked, its name, code, type and status;
 * a tap opens it.
 */
@Composable
fun JobWidget(
    jobData: JobDataRow,
    jobTypes: List<JobType>,
    isChecked: Boolean,
    disabled: Boolean,
    checkboxVisible: Boolean,
    showBullet: Boolean,
    onCheckChange: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    val job = jobData.job
    // Start padding shrinks to 4dp when the check box leads the row, else 20dp lines the text up
    // with CardHeader's 20dp horizontal inset.
    Row(
        Modifier.clickable(onClick = onClick).background(ThemeColors.Background).fillMaxWidth()
            .padding(start = if (checkboxVisible) 4.dp else 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (checkboxVisible) {
            // The accessibility label appends the job code, e.g. "Select job 1042" if select_job
            // reads "Select job", so screen readers can tell rows apart.
            val label = stringResource(R.string.select_job) + " " + job.code
            // disabled only greys out the check box; the row's own click still works.
            Checkbox(checked = isChecked, onCheckedChange = onCheckChange, Modifier.semantics { contentDescription = label }, enabled = !disabled)
        } else if (showBullet) {
            Text("\u2022", Modifier.padding(end = 12.dp), color = ThemeColors.text, fontSize = 18.sp)
        }
        Column(Modifier.weight(1f)) {
            Text(job.name, color = ThemeColors.text, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(job.code, color = ThemeColors.labelColor, fontSize = 14.sp)
            // The type line appears only when jobTypes holds an entry whose id matches
            // job_type_id; otherwise it is left out. Each row searches the list linearly.
            jobTypes.firstOrNull { it.id == job.job_type_id }?.let {
                Text(it.name, color = ThemeColors.labelColor, fontSize = 14.sp)
            }
        }
        // A row with no status shows no status text.
        jobData.status?.let { Text(it.name, color = ThemeColors.Accent, fontSize = 14.sp) }
    }
    HorizontalDivider(color = ThemeColors.divider)
}
