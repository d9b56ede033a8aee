package app.ui.compose3

import androidx.compose.foundation.lazy.LazyListScope
import com.alritor.crewtracksandroid.ui.documents.DocumentListFragment
import app.ui.compose2.Callback

class DocumentListLazyContent(
    private val childNodes: List<FolderNode>,
    private val fragment: DocumentListFragment,
    private val includeFolders: Boolean,
    private val compactMode: Boolean,
) : Callback() {
    /**
     * Expects a LazyListScope. Each row's key comes from JobActionHandler(1) applied to its node,
     * and its content type is always null.
     */
    override fun invoke(arg: Any?): Any {
        val scope = arg as LazyListScope

        val nodes = childNodes
        val fragment = fragment
        val itemKey = JobActionHandler(1)
        scope.items(nodes.size, IndexedItemMapper(itemKey, nodes) as (Int) -> Any, IndexedNullMapper(nodes)) { index -> DocumentItemContent(nodes, fragment, includeFolders, compactMode).invoke(this, index) }

        return Unit
    }
}
