package app.ui.compose3

import app.ui.compose2.Callback

/** Lazy-list key of a document-browser row (kind 1): the node's full path, unique within the tree. */
class JobActionHandler(private val kind: Int) : Callback() {
    override fun invoke(arg: Any?): Any? = when (kind) {
        1 -> (arg as FolderNode).getFullPath()
        else -> null
    }
}
