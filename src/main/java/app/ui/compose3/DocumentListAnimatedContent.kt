/*
 * Draws one folder's contents as the body of an animated transition. It filters the target
 * folder's children, shows the folder name as a header, then lists the kept children in a
 * scrolling column. With showOnlyChecked, only edited children are kept and rows are drawn
 * compact. Otherwise, folders with no files are dropped. The caller supplies one LazyListState,
 * which is reused for every target folder.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.ui.documents.DocumentListFragment

class DocumentListAnimatedContent(
    private val showOnlyChecked: Boolean,
    private val lazyListState: LazyListState,
    private val fragment: DocumentListFragment,
    private val includeFolders: Boolean,
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, targetState: FolderNode) {
        // The list is rebuilt on each composition, and children keep their original order.
        val list = ArrayList<FolderNode>()
        if (showOnlyChecked) {
            for (node in targetState.children) {
                if (node.edited) {
                    list.add(node)
                }
            }
        } else {
            // Empty folders are hidden
            for (node2 in targetState.children) {
                // For example, a folder whose fileCount is null or 0 is skipped, while a folder
                // with 3 files, or any non-folder node, is kept.
                if (node2.type != NodeType.Folder || (node2.fileCount
                        ?: 0) > 0
                ) {
                    list.add(node2)
                }
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val name = targetState.name
            Text(
                text = name,
                modifier = Modifier.background(ThemeColors.headerBackground).fillMaxWidth()
                    .padding(16.dp),
                color = ThemeColors.headerText,
                fontSize = 16.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            )
            // The weight gives the list the column height left under the header, so the list
            // scrolls instead of pushing past the screen.
            val modifier1 = Modifier.weight(1f)
            // Compact rows are tied to the checked-only filter rather than set separately.
            val lazyContent = DocumentListLazyContent(
                list,
                fragment = fragment,
                includeFolders = includeFolders,
                compactMode = showOnlyChecked
            )
            LazyColumn(modifier1, lazyListState) { lazyContent.invoke(this) }
        }
    }
}
