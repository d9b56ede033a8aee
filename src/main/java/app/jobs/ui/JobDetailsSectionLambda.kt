/*
 * Holds every input of the job details screen and, when invoked as a composable, passes them in
 * one call to JobDetailsFragment.JobContent. Job item data is cast to List<JobItemDataRow> at the
 * call, and the other lists go through untyped. Unlike in JobDetailsListContent,
 * jobItemSectionFocused here is a plain Boolean fixed at construction.
 */
package app.jobs.ui

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment

class JobDetailsSectionLambda(
    private val fragment: JobDetailsFragment,
    private val jobData: JobData,
    private val customer: Customer?,
    private val jobItemData: List<*>,
    private val shortcutData: List<*>,
    private val laborData: List<*>,
    private val productionData: List<*>,
    private val equipmentData: List<*>,
    private val materialData: List<*>,
    private val customReportData: List<*>,
    private val jobStatusActions: ScheduleFlags?,
    private val isLocked: Boolean,
    private val jobItemSectionFocused: Boolean,
    private val jobId: Int,
    private val selectable: Boolean
) {
    @Composable
    operator fun invoke() {
        fragment.JobContent(jobData, customer, jobItemData as List<JobItemDataRow>, shortcutData, laborData, productionData, equipmentData, materialData, customReportData, jobStatusActions, isLocked, jobItemSectionFocused, jobId, selectable)
    }
}
