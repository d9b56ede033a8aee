/*
 * Fills a lazy column with one row per schedule entry. An allocation button row follows only
 * outside add mode and when auto or mass allocation is available, and a footer can follow that.
 */
package app.schedule2

import androidx.compose.foundation.lazy.LazyListScope

class LazyListBuilder(
    private val items: List<ScheduleUserDataRow>,
    private val showAdd: Boolean,
    private val showAutoAllocate: Boolean,
    private val massAllocateEnabled: Boolean,
    private val isEmpty: Boolean,
    private val listState: ScheduleViewModel2,
    private val select: (ScheduleUserDataRow) -> Unit,
    private val add: () -> Unit,
    private val autoAllocate: () -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        // A null key makes items keyed by position, so a row's remembered state follows its index
        // rather than its data.
        lazyColumn.items(
            count = items.size,
            key = null,
            contentType = itemContentType(items)
        ) { index ->
            JobItemContent(items, isEmpty, showAdd, listState, select)(this, index)
        }
        // With showAdd false and only massAllocateEnabled true, the buttons still appear even when
        // isEmpty is true.
        if (!showAdd && (showAutoAllocate || massAllocateEnabled)) {
            lazyColumn.item {
                AllocationButtons(add, autoAllocate, isEmpty, showAutoAllocate, massAllocateEnabled)(this)
            }
        }
        // Unlike the buttons, the footer also needs a non-empty list, so with isEmpty true only
        // the buttons show.
        if (!showAdd && !isEmpty && (showAutoAllocate || massAllocateEnabled)) {
            lazyColumn.item(content = ListFooter.content)
        }
    }
}
