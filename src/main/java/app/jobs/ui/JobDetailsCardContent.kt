/*
 * Draws the body of a job card: a header row with the job's name and code, and optionally the
 * job's status panel beside it. Below a divider it can add one status row per job item. Each
 * status section appears only when the job's own prompt flag or the promptChangeEnabled argument
 * is set, and when it has status data to show. The same listener, possibly null, is handed to both
 * sections.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.JobSortKeyHolder
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider
import app.picker.KeyComparator
import app.sync.ScreenActionLambda
import compose.compose

internal class JobDetailsCardContent(
    private val jobItem: JobDetailsDataRow,
    private val promptChangeEnabled: Boolean,
    private val statusCallbacks: JobStatusListener?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change flags equal 2 and the composer may skip, nothing is redrawn and
        // the card from the previous composition stays.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val job = jobItem.job
        composer.compose {
            Column {
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Name and code take half the row through weight 0.5 and keep 20 dp from the
                    // status panel. Long names are cut to two lines with an ellipsis, and codes to
                    // one.
                    Column(
                        modifier = Modifier.weight(0.5f).padding(end = 20.dp),
                        content = {
                            Text(
                                text = job.name,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                            Text(
                                text = job.code,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        },
                    )
                    val jobStatus = jobItem.activeJobStatus
                    // The job status panel needs prompting on (by job or argument), a non-null
                    // active status and enable_job_status all true. Otherwise the row holds only
                    // the name column.
                    if ((job.prompt_change_job_status || promptChangeEnabled) && jobStatus != null && job.enable_job_status) {
                        // Passes no fragment manager, with editing, details and read-only all
                        // false. The selection state is taken from the listener when there is one,
                        // and ScreenActionLambda wraps the listener and row as the callback.
                        StatusPanels.showJobStatuses(
                            containerItem = job,
                            activeStatus = jobStatus,
                            statuses = jobItem.jobStatusDetails,
                            fragmentManager = null,
                            statusFlow = statusCallbacks?.selectionState,
                            callbacks = ScreenActionLambda(13, statusCallbacks, jobItem),
                            modifier = Modifier.weight(0.5f),
                            isEditable = false,
                            showDetails = false,
                            isReadOnly = false,
                            composer = composer,
                            changedFlags = 113279560,
                            defaultFlags = 520,
                        )
                    }
                }
                val jobItems = jobItem.jobItemsDetails
                // Shown only if prompting is on and at least one item has status enabled, so an
                // empty item list draws neither the divider nor the column.
                if ((job.prompt_change_job_item_status || promptChangeEnabled) && jobItems.any { it.statusEnabled }) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = ThemeColors.dividerColor
                    )
                    Column(modifier = Modifier.padding(12.dp)) {
                        // Keeps the status-enabled items and orders them with a KeyComparator over
                        // a JobSortKeyHolder. sortedWith is stable, so ties keep their input
                        // order.
                        val statusList = jobItems.filter { it.statusEnabled }.sortedWith(
                            KeyComparator(
                                JobSortKeyHolder(),
                                14
                            )
                        )
                        statusList.forEach {
                            val activeStatus = it.activeStatus
                            // Items whose active status is null get no row, even after passing the
                            // statusEnabled filter.
                            if (activeStatus != null)
                                JobStatusScreens.PhaseStatusRow(
                                    jobStatusDetails = it,
                                    statusCallbacks = statusCallbacks,
                                    composer = composer,
                                    changed = 72,
                                )
                        }
                    }
                }
            }
        }
    }
}
