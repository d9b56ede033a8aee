package app.ui.compose3

import androidx.compose.foundation.lazy.LazyListScope
import com.alritor.crewtracksandroid.ui.documents.DocumentListFragment

class DocumentListLazyContent(
    private val childNodes: List<FolderNode>,
    private val fragment: DocumentListFragment,
    private val includeFolders: Boolean,
    private val compactMode: Boolean,
) : (Any?) -> Any? {
    /**
     * Expects a LazyListScope. Each row's key comes from FolderNodeKey(1) applied to its node,
     * and its content type is always null.
     */
    override fun invoke(arg: Any?): Any {
        val scope = arg as LazyListScope

        val nodes = childNodes
        val fragment = fragment
        val itemKey = FolderNodeKey(1)
        scope.items(nodes.size, IndexedItemMapper(itemKey, nodes) as (Int) -> Any, IndexedNullMapper(nodes)) { index -> DocumentItemContent(nodes, fragment, includeFolders, compactMode).invoke(this, index) }

        return Unit
    }
}
