/*
 * Fills a lazy list with a sticky title header, an add row when showAddHeader is set, and then one
 * row per item, without grouping by type.
 */
package app.materials.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.selection.SelectableItem

@OptIn(ExperimentalFoundationApi::class)
class ItemListBuilder(
    private val showAddHeader: Boolean,
    private val items: List<SelectableItem>,
    private val headerTitle: Int,
    private val onItemClick: Function1<Any?, Unit>,
    private val enabled: Boolean
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyList: LazyListScope) {
        lazyList.stickyHeader(null) {
            // The header is drawn by calling StickyHeaderContent directly, with this item scope,
            // the current composer and zero changed flags.
            StickyHeaderContent(headerTitle).invoke(this, currentComposer, 0)
        }
        if (showAddHeader) {
            lazyList.item(null) {
                SelectionPickers.instance.addHeader(onItemClick)
            }
        }
        // Keys are left null, each row's content type is the item itself, and all rows share the
        // click callback and enabled flag.
        lazyList.items(items.size, null, { index -> items[index] }, { index ->
            SelectionPickers.instance.itemRowList(items[index], onItemClick, enabled)
        })
    }
}
