/*
 * Fills a lazy list with a sticky title header and an add row when showAddHeader is set. It then
 * adds, for each map entry, a sticky header for the type followed by one row per item of that
 * type. Every header and row is drawn through the shared SelectionPickers instance.
 */
package app.materials.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import app.selection.SelectableItem

@OptIn(ExperimentalFoundationApi::class)
class GroupedListBuilder(
    private val showAddHeader: Boolean,
    private val groups: Map<SelectableItem, List<SelectableItem>>,
    private val headerTitle: Int,
    private val onItemClick: Function1<Any?, Unit>,
    private val onTypeClick: Function1<Any?, Unit>,
    private val showEmptyState: Boolean,
    private val enabled: Boolean
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyList: LazyListScope) {
        lazyList.stickyHeader(null) {
            SelectionPickers.instance.titleHeader(headerTitle)
        }
        // The add row uses the same item click callback as the item rows.
        if (showAddHeader) {
            lazyList.item(null) {
                SelectionPickers.instance.addHeader(onItemClick)
            }
        }
        // The order of iteration over the map decides the order of the groups on screen.
        groups.forEach { (type, items) ->
            lazyList.stickyHeader(null) {
                SelectionPickers.instance.typeHeader(type, onTypeClick, showEmptyState)
            }
            // Keys are left null and each row's content type is the item itself; every row gets
            // the same click callback and enabled flag.
            lazyList.items(items.size, null, { index -> items[index] }, { index ->
                SelectionPickers.instance.groupRow(items[index], onItemClick, enabled)
            })
        }
    }
}
