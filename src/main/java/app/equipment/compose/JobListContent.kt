/*
 * Builds the rows of a lazy list of jobs for one of three screens, chosen by kind: equipment (0),
 * materials (1) or schedule allocation (2). Each branch casts the shared untyped fields to its
 * screen's types, adds one row per job item, then appends a single footer row when one is needed.
 * Because data, extra and the callbacks are stored untyped, each branch's casts require the
 * constructor arguments to match its kind.
 */
package app.equipment.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.materials.ui.ActionDispatcher
import app.materials.ui2.MaterialsScheduleDataRow
import app.schedule2.ScheduleUserDataRow
import app.schedule2.AllocationSectionItem
import app.schedule2.AllocationRowContent
import app.schedule2.ListItemMapper
import app.materials.ui2.JobSectionItem
import app.materials.ui2.ItemAt
import app.materials.ui2.MaterialRowContent
import app.materials.ui2.MaterialsMenuAction

class JobListContent : Function1<Any?, Any?> {
    val kind: Int
    val jobItems: List<Any>
    val hasPendingAssign: Boolean
    val data: Any
    val showAddItem: Boolean
    val assign: Function2<*, *, *>
    val addJob: Function0<*>

    // The screen context for kinds 0 and 1, the auto-allocate action for kind 2
    val extra: Any

    /**
     * Used for the schedule allocation screen; it always produces kind 2.
     */
    constructor(
        jobItems: List<Any>,
        hasPendingAssign: Boolean,
        data: ScheduleUserDataRow,
        showAddItem: Boolean,
        assign: Function2<*, *, *>,
        addJob: Function0<*>,
        autoAllocate: Function0<*>
    ) {
        this.kind = 2
        this.jobItems = jobItems
        this.hasPendingAssign = hasPendingAssign
        this.data = data
        this.showAddItem = showAddItem
        this.assign = assign
        this.addJob = addJob
        this.extra = autoAllocate
    }

    /**
     * Used for kinds 0 and 1; any other kind value sends invoke to the allocation branch, which
     * expects a ScheduleUserDataRow.
     */
    constructor(
        jobItems: List<Any>,
        hasPendingAssign: Boolean,
        showAddItem: Boolean,
        assign: Function2<*, *, *>,
        data: Any,
        context: Context,
        addJob: Function0<*>,
        kind: Int
    ) {
        this.kind = kind
        this.jobItems = jobItems
        this.hasPendingAssign = hasPendingAssign
        this.showAddItem = showAddItem
        this.assign = assign
        this.data = data
        this.extra = context
        this.addJob = addJob
    }

    override fun invoke(p1: Any?): Any? {
        // Called with the LazyListScope receiver of the list builder; it always returns Unit.
        val scopeReceiver = p1 as LazyListScope
        val items = jobItems
        val count = items.size
        when (kind) {
            0 -> {
                val status = data as EquipmentItem
                val context = extra as Context
                val key = JobItemLookup(items)
                @Suppress("UNCHECKED_CAST")
                val itemContent = JobListItemContent(items as List<JobItemData>, assign as ActionDispatcher, status, context)
                // Rows get no stable key; the third argument supplies each row's content type, and
                // each row renders through itemContent with changed flags 0.
                scopeReceiver.items(count, null, key) { index -> itemContent(this, index, currentComposer, 0) }
                // Example: with no pending assignment and showAddItem true, the footer shows the
                // add button; an empty list alone gives a footer with the title but no button.
                val showFooter = !hasPendingAssign && showAddItem
                val isEmpty = items.isEmpty()
                if (showFooter || isEmpty) {
                    @Suppress("UNCHECKED_CAST")
                    val footer = JobFooterItem(isEmpty, showFooter, addJob as () -> Unit)
                    scopeReceiver.item { footer(this, currentComposer, 0) }
                }
            }
            1 -> {
                val row = data as MaterialsScheduleDataRow
                val context = extra as Context
                val key = ItemAt(items)
                @Suppress("UNCHECKED_CAST")
                val itemContent = MaterialRowContent(items as List<app.materials.ui2.JobItemData>, assign as ActionDispatcher, row, context)
                scopeReceiver.items(count, null, key) { index -> itemContent(this, index, currentComposer, 0) }
                val showFooter = !hasPendingAssign && showAddItem
                val isEmpty = items.isEmpty()
                if (showFooter || isEmpty) {
                    val footerAction = addJob as MaterialsMenuAction
                    scopeReceiver.item { JobSectionItem(isEmpty, showFooter, footerAction) }
                }
            }
            else -> {
                val row = data as ScheduleUserDataRow
                val autoAllocate = extra as Function0<*>
                val key = ListItemMapper(items)
                @Suppress("UNCHECKED_CAST")
                val itemContent = AllocationRowContent(items as List<app.schedule2.JobItemData>, assign as (app.schedule2.JobItemData, ScheduleUserDataRow) -> Unit, row)
                scopeReceiver.items(count, null, key) { index -> itemContent(this, index) }
                // Auto-allocate is offered only when nothing is pending and the row reports it as
                // available.
                val showAutoAllocate = !hasPendingAssign && row.autoAllocateAvailable
                val showFooter = !hasPendingAssign && showAddItem
                val isEmpty = items.isEmpty()
                // Any one of the three conditions is enough to append the footer, and each flag is
                // passed on to AllocationSectionItem.
                if (showAutoAllocate || showFooter || isEmpty) {
                    @Suppress("UNCHECKED_CAST")
                    val footer = AllocationSectionItem(addJob as () -> Unit, autoAllocate as () -> Unit, isEmpty, showFooter, showAutoAllocate)
                    scopeReceiver.item { footer(this) }
                }
            }
        }
        return Unit
    }
}
