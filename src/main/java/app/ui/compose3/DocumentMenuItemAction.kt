/*
 * Wraps a fragment, a folder node and a numeric id into a no-argument callback; invoking it passes
 * the fragment and node to one of the fragment's static context menu handlers, chosen by the id.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.ui.documents.DocumentContextMenuHandlerFragment

class DocumentMenuItemAction(
    val `$this_DropdownMenuContent`: DocumentContextMenuHandlerFragment,
    val `$fileItem`: FolderNode,
    val `$id`: Int,
) : Function0<Unit> {

    // `$id` selects which context menu handler of the fragment runs for the node
    override fun invoke() {
        val doc = `$this_DropdownMenuContent`
        val node = `$fileItem`
        // Ids 3 and 6 both reach the share handler. Any id outside 0 to 6, such as the 7 used for
        // the delete item, falls through to the delete handler.
        when (`$id`) {
            0 -> DocumentContextMenuHandlerFragment.onDetailsMenuItemClicked(doc, node)
            1 -> DocumentContextMenuHandlerFragment.onRemoveMenuItemClicked(doc, node)
            2 -> DocumentContextMenuHandlerFragment.onDownloadMenuItemClicked(doc, node)
            3 -> DocumentContextMenuHandlerFragment.onShareMenuItemClicked(doc, node)
            4 -> DocumentContextMenuHandlerFragment.onRenameMenuItemClicked(doc, node)
            5 -> DocumentContextMenuHandlerFragment.onCopyMenuItemClicked(doc, node)
            6 -> DocumentContextMenuHandlerFragment.onShareMenuItemClicked(doc, node)
            else -> DocumentContextMenuHandlerFragment.onDeleteMenuItemClicked(doc, node)
        }
    }
}
