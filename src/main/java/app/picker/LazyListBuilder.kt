/*
 * Fills a LazyListScope for one level of the picker. It adds one row per item, then an optional
 * empty-state row, then an optional section header row taken from the owning dialog. Row content
 * and content types come from ListItemContent and ListItemContentType, which both receive the same
 * data list so their indices line up. The extra rows are always added after the item rows, so the
 * header appears below the items.
 */
package app.picker

import compose.asComposable
import app.selection.SelectableItem
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.DisabledDialogContents

/**
 * Builds the lazy list rows for [data], plus optional empty-state and section header rows.
 */
class LazyListBuilder(
    private val data: List<SelectableItem>,
    private val panning: Boolean,
    private val owner: BaseItemMultiselectDialog?,
    private val level: Int,
    private val disabledDialogContents: DisabledDialogContents,
    private val context: Context,
    private val onItemSelected: (SelectableItem) -> Unit,
    private val enabled: Boolean
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(lazyList: androidx.compose.foundation.lazy.LazyListScope) {
        val itemCount = data.size
        // Both helpers are built once per call and shared by every item row rather than created
        // per row.
        val contentTypeFn = ListItemContentType(data)
        val capturedRefs = ListItemContent(data, disabledDialogContents, context, onItemSelected, enabled)
        
        // Keys are null, so rows are identified by position. If data is reordered, row state stays
        // with the index, not with the item.
        lazyList.items(
            count = itemCount,
            key = null,
            contentType = contentTypeFn,
            itemContent = composableLambdaInstance(key = -632812321, tracked = true, block = capturedRefs).asComposable()
        )
        
        // Add empty state if needed
        val isEmpty = data.isEmpty()
        // The empty row needs all three conditions: no items, not panning, and an owner. For
        // example, an empty list while panning shows no message.
        if (isEmpty && !panning && owner != null) {
            val resId = owner.emptyMessageRes(level)
            // A null from emptyMessageRes means the level has no empty message, and no row is
            // added.
            if (resId != null) {
                val emptyItem = EmptyMessageItem(resId)
                lazyList.item(
                    key = null,
                    contentType = null,
                    content = composableLambdaInstance(key = -285832847, tracked = true, block = emptyItem).asComposable()
                )
            }
        }
        
        // Add section header if the owner provides one
        if (owner != null) {
            // The header check does not depend on emptiness, so an empty level can show both the
            // message and the header.
            val sectionHeaderId = owner.sectionHeaderRes(level)
            if (sectionHeaderId != null) {
                val headerItem = SectionHeaderItem(owner, sectionHeaderId)
                
                lazyList.item(
                    key = null,
                    contentType = null,
                    content = composableLambdaInstance(key = 1231281494, tracked = true, block = headerItem).asComposable()
                )
            }
        }
    }
}
