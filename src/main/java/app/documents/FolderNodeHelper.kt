package app.documents

import app.ui.compose3.FolderNode
import app.ui.compose3.NodeType
import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentFolder

/** Builds the documents browser tree from the flat folder and document nodes of a schedule. */
object FolderNodeHelper {

    /** The root folders (no parent folder) of [modelMapId], e.g. the folders of the Crew model map. */
    fun foldersForModelMap(modelMapId: Int?, folderNodes: List<FolderNode>): List<FolderNode> =
        folderNodes.filter {
            val folder = it.model as DocumentFolder
            folder.model_map_id == modelMapId && folder.parent_folder_id == null
        }

    /**
     * Hangs each folder's sub-folders and documents under it (folders first), numbering the children
     * from [firstIndex]. [root] is the tree's top node, whose categories already hold the root folders.
     */
    fun buildTree(firstIndex: Int, root: FolderNode, documentNodes: List<FolderNode>, folderNodes: List<FolderNode>) {
        for (folderNode in folderNodes) {
            val folderId = (folderNode.model as DocumentFolder).id
            val subFolders = folderNodes.filter { (it.model as DocumentFolder).parent_folder_id == folderId }
            val documents = documentNodes.filter { (it.model as Document).parent_folder_id == folderId }
            folderNode.children = subFolders + documents
            folderNode.children.forEachIndexed { i, child -> child.index = firstIndex + i }
        }
        root.children.forEachIndexed { i, child -> child.index = firstIndex + i }
    }

    /**
     * Sets every node's parent link, gives each folder below the root its Up row, and for folders
     * the number of documents below them ([FolderNode.fileCount]; a folder with none is hidden) and
     * of their direct children.
     */
    fun prepareTree(node: FolderNode) {
        // every folder below the root opens with the row that leads up to its parent
        if (node.type == NodeType.Folder && node.parent != null)
            node.children = listOf(FolderNode(NodeType.Up, AlritorApplication.applicationContext().getString(R.string.label_up))) + node.children
        for (child in node.children) {
            child.parent = node
            prepareTree(child)
        }
        if (node.type == NodeType.Folder) {
            node.fileCount = node.children.sumOf { when (it.type) { NodeType.Folder -> it.fileCount ?: 0; NodeType.Up -> 0; else -> 1 } }
            node.subtreeCount = node.children.count { it.type != NodeType.Up }
        }
    }
}
