package app.ui.compose3

/** Lazy-list key of a document-browser row (kind 1): the node's full path, unique within the tree. */
class FolderNodeKey(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        1 -> (arg as FolderNode).getFullPath()
        else -> null
    }
}
