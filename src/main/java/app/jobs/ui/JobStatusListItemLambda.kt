/*
 * Draws one entry of the job status list: the row at the given index becomes a JobStatusCard with
 * a 10dp spacer under it, or nothing when none of its statuses can be changed.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class JobStatusListItemLambda(
    private val items: List<JobDetailsDataRow>,
    private val isEditable: Boolean,
    private val listener: JobStatusListener?
) {

    @Composable
    public operator fun invoke(itemsIndexed: LazyItemScope, index: Int) {
        // Example: with isEditable false and prompt_change_job_status false, the card still shows
        // if prompt_change_job_item_status is true and any item has statusEnabled.
        val item = items[index]
        // The card is only shown when the job status or at least one enabled item status can be changed.
        if ((item.job.prompt_change_job_status || isEditable) && item.job.enable_job_status || ((item.job
                .prompt_change_job_item_status || isEditable) && item.jobItemsDetails.any { it.statusEnabled })
        ) {
            JobStatusScreens.JobStatusCard(item, isEditable, listener)
            // The spacer is inside the condition, so hidden rows leave no gap.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
