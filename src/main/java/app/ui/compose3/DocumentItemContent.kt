/*
 * Renders one lazy-list row by passing the node at the index, plus both flags, to the fragment's
 * documentRow.
 */
package app.ui.compose3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.ui.documents.DocumentListFragment

class DocumentItemContent(
    private val items: List<FolderNode>,
    private val fragment: DocumentListFragment,
    private val includeFolders: Boolean,
    private val compactMode: Boolean,
) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index stays in range because the list's item count is this same list's size.
        val node = items[index]
        fragment.documentRow(node, includeFolders, compactMode)
    }
}
