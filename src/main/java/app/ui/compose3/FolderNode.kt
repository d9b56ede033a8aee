package app.ui.compose3

import com.alritor.crewtracksandroid.models.util.AlritorModel

/**
 * A node in the folder tree being browsed.
 */
data class FolderNode(
    /**
     * Kind of node
     */
    val type: NodeType,
    /**
     * User-visible component of this element's path
     */
    val name: String,
    /**
     * Optional path component, used instead of [name] when set
     */
    val path: String? = null,
    var index: Int = 0,
    /**
     * Child nodes
     */
    var children: List<FolderNode> = emptyList(),
    var fileCount: Int? = null,
    var subtreeCount: Int? = null,
    var edited: Boolean = false,
    var required: Boolean = false,
    val preserveEdits: Boolean = false,
    /**
     * Whether this folder is currently expanded
     */
    val expanded: Boolean = false,
    /**
     * file size or 1 if not applicable
     */
    val size: Long = 1L,
    /**
     * download status of this node
     */
    val status: SubmissionActions = DownloadStatus(),
    val sortKey: Int? = null,
    /**
     * Model map of a top-level category folder (Crews, Equipment, Jobs, Schedules)
     */
    val modelMapId: Int? = null,
    /**
     * For a submission: the preserve-edits flag of its document on this schedule
     */
    val documentPreserveEdits: Boolean? = null,
    val model: AlritorModel<*>? = null
) {
    /**
     * Declared outside the constructor, so the data class equals, hashCode and copy ignore it.
     */
    var parent: FolderNode? = null

    /** The download flows of [status]. */
    val download: NodeDownloadState get() = NodeDownloadState(status)
    val downloadState: NodeDownloadState get() = download
    val isDownloaded: Boolean get() = download.completed.value

    /** Empty folders are hidden unless the browser shows hidden folders. */
    val isHidden: Boolean get() = type == NodeType.Folder && (fileCount ?: 0) == 0

    /** How many folders up the tree this node sits (0 at the root). */
    val depth: Int
        get() {
            var level = 0
            var node = parent
            while (node != null) {
                level++
                node = node.parent
            }
            return level
        }

    /**
     * Compares children only one level deep (a document's submissions too, as the list shows them
     * under it), and nodes whose child counts differ are never equal.
     */
    fun equalTo(other: FolderNode?, recurse: Boolean = true): Boolean {
        if (other == null) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (index != other.index) return false
        if (fileCount != other.fileCount) return false
        if (subtreeCount != other.subtreeCount) return false
        if (edited != other.edited) return false
        if (required != other.required) return false
        if (preserveEdits != other.preserveEdits) return false
        if (expanded != other.expanded) return false
        if (size != other.size) return false
        // status is not compared
        if (sortKey != other.sortKey) return false
        // Models match by id alone, and two missing models count as equal.
        if (model?.id != other.model?.id) return false
        if (recurse && children.size != other.children.size) return false
        if (recurse)
            children.zip(other.children).forEach { (child, otherChild) ->
                if (!child.equalTo(otherChild, child.type == NodeType.Document)) return false
            }
        return true
    }

    /**
     * Throws when the node was built without a model.
     */
    fun requireModel(): AlritorModel<*> {
        return model ?: throw IllegalArgumentException("unexpected null model on a ${type.name} node")
    }

    /**
     * Walks up the parent chain, preferring path over name at each level. For example, a parent
     * "Docs" and a node "a.pdf" give "Docs/a.pdf".
     */
    fun getFullPath(): String {
        var result = path ?: name
        var parent = this.parent
        while (parent != null) {
            result = "${parent.path ?: parent.name}/$result"
            parent = parent.parent
        }
        return result
    }

    override fun toString(): String {
        return getFullPath()
    }

}
