/*
 * Fills the job details lazy list. Given a LazyListScope, it emits headers and items in a fixed
 * order: the overview and customer block or fixed placeholders, then the job items header and
 * rows, and, only when unlocked, the footer, shortcuts, extras, the labor, production, equipment
 * and material sections, and custom reports. All inputs are captured at construction except
 * jobItemSectionFocused, whose value is read each time invoke runs. Each section helper is built
 * before its item is added and is captured by that item's lambda.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import kotlinx.coroutines.CoroutineScope

class JobDetailsListContent(
    private val isLocked: Boolean,
    private val jobItemSectionFocused: MutableState<Boolean>,
    private val customer: Customer?,
    private val jobItemData: List<*>,
    private val shortcutData: List<*>,
    private val jobStatusActions: ScheduleFlags?,
    private val laborData: List<*>,
    private val productionData: List<*>,
    private val equipmentData: List<*>,
    private val materialData: List<*>,
    private val customReportData: List<*>,
    private val fragment: JobDetailsFragment,
    private val jobData: JobData,
    private val dynamicJobsEnabled: Boolean,
    private val selectable: Boolean,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val jobId: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The overview and customer block need the list unlocked and the job item section focused.
        // Otherwise three fixed DefaultActions items take their place, e.g. isLocked=true always
        // gives the fourth, fifth and sixth actions, whatever the focus.
        if (!this.isLocked && this.jobItemSectionFocused.value) {
            val overview = JobOverviewItem(fragment, jobData, dynamicJobsEnabled, jobStatusActions)
            scope.item { overview(this) }
            val customer = this.customer
            // A customer adds a sticky header plus a customer item; with no customer, two fixed
            // items fill the slot instead.
            if (customer != null) {
                scope.stickyHeader(content = DefaultActions.firstAction)
                val customerItem = CustomerItem(fragment, customer)
                scope.item { customerItem(this) }
            } else {
                scope.item(content = DefaultActions.secondAction)
                scope.item(content = DefaultActions.thirdAction)
            }
        } else {
            scope.item(content = DefaultActions.fourthAction)
            scope.item(content = DefaultActions.fifthAction)
            scope.item(content = DefaultActions.sixthAction)
        }
        val jobItemsHeader = JobItemsHeader(fragment, jobStatusActions, dynamicJobsEnabled, jobItemData, isLocked, selectable, coroutineScope, jobItemSectionFocused, listState)
        // The job items header is emitted whether locked or not, so it always sits directly above
        // the rows.
        scope.stickyHeader { jobItemsHeader(this) }
        val jobItemRow = JobItemRow(jobItemData, isLocked, fragment, coroutineScope, listState, jobItemSectionFocused, jobStatusActions, dynamicJobsEnabled)
        // One row per entry in jobItemData. Key and content type are derived from the same list,
        // so index i refers to jobItemData[i] for all three. An empty list leaves the header with
        // no rows under it.
        scope.items(jobItemData.size, JobItemKey(jobItemData), JobItemContentType(jobItemData)) { index -> jobItemRow(this, index) }
        // Everything below appears only when unlocked; a locked list ends after the job item rows.
        if (!this.isLocked) {
            val footer = JobFooterItem(fragment, jobData, jobStatusActions, isLocked, jobId)
            scope.item { footer(this) }
            // The shortcuts header and item are added only when there is shortcut data.
            if (!shortcutData.isEmpty()) {
                scope.stickyHeader(content = DefaultActions.seventhAction)
                val shortcutItems = ShortcutItems(fragment, shortcutData)
                scope.item { shortcutItems(this) }
            }
            val extras = JobExtrasItem(fragment)
            scope.item { extras(this) }
            // Each of these four sections shows when its flag in jobStatusActions is set or its
            // data list is non-empty. With null jobStatusActions only the data counts, e.g. null
            // flags plus two labor rows still show labor, while null flags and no rows hide it.
            if ((jobStatusActions != null && jobStatusActions.laborEnabled) || !laborData.isEmpty()) {
                scope.stickyHeader(content = DefaultActions.eighthAction)
                val laborItems = LaborItems(laborData)
                scope.item { laborItems(this) }
            }
            if ((jobStatusActions != null && jobStatusActions.productionEnabled) || !productionData.isEmpty()) {
                scope.stickyHeader(content = DefaultActions.ninthAction)
                val productionItems = ProductionItems(productionData)
                scope.item { productionItems(this) }
            }
            if ((jobStatusActions != null && jobStatusActions.equipmentEnabled) || !equipmentData.isEmpty()) {
                scope.stickyHeader(content = DefaultActions.tenthAction)
                val equipmentItems = EquipmentItems(equipmentData)
                scope.item { equipmentItems(this) }
            }
            if ((jobStatusActions != null && jobStatusActions.materialsEnabled) || !materialData.isEmpty()) {
                scope.stickyHeader(content = DefaultActions.eleventhAction)
                val materialItems = MaterialItems(materialData)
                scope.item { materialItems(this) }
            }
            // Custom reports depend only on their data, with no flag.
            if (!customReportData.isEmpty()) {
                scope.stickyHeader(content = DefaultActions.twelfthAction)
                val customReportItems = CustomReportItems(fragment, customReportData)
                scope.item { customReportItems(this) }
            }
        }
    }
}
