package app.ui.compose3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.ErrorReporter
import app.ui.compose3.NodeType.Folder
import app.ui.compose3.NodeType.Up
import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.models.DocumentFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.alritor.crewtracksandroid.models.Schedule
import java.util.Stack

/**
 * Holds the folder tree position and back-history for the browser; the initial ids are kept as
 * given and only read elsewhere.
 */
class FolderBrowserViewModel(
    val initialFolderId: Int?,
    val initialDocumentId: Int?,
    val initialSubmissionId: Int?,
    val initialFilterId: Int?,
) : DocumentPdfPreparer() {
    var hasPendingSync = false
    /** Set once the initial (deep-link) target was selected, so a rebuild of the tree does not select it again. */
    var initialSelectionApplied = false
    val currentNode = MutableLiveData<FolderNode?>(null)
    val showHiddenFolders = MutableLiveData(false)
    val isLoadingFolders = MutableLiveData(false)
    lateinit var rootNode: FolderNode
    /**
     * Entries are node paths, not nodes, so history survives the tree being rebuilt.
     */
    val navigationStack = Stack<String>()
    var refreshSignal = MutableLiveData(0)
    /** Whether the selected schedule is locked (set as the folder tree loads). */
    val locked = MutableLiveData(false)

    companion object {
        fun getSelectedSchedule(vm: FolderBrowserViewModel): Schedule? = vm.schedule
    }

    override fun refreshData() {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) { ScheduleLoadCoroutine(this@FolderBrowserViewModel)(this) }
        }
    }

    fun navigate(
        node: FolderNode,
        pushHistory: Boolean = true,
    ) {
        if (pushHistory && node.type != Up) {
            // The node being left is pushed, not the target; nothing is pushed when there is no
            // current node.
            currentNode.value?.let { navigationStack.push(it.getFullPath()) }
        }

        when (node.type) {
            Up -> {
                currentNode.value?.parent?.let {
                    // Recurses with the caller's pushHistory, so an Up step pushes the current path
                    // once, inside.
                    this.navigate(it, pushHistory)
                }
            }
            Folder -> currentNode.value = node
            else ->
                ErrorReporter.reportException(
                    FolderBrowserViewModel::class.simpleName,
                    IllegalArgumentException("Called `navigate` with a ${node.type.name} node"),
                )
        }
    }

    /**
     * A null or single-segment path goes to the root; the first segment is always skipped as the
     * root's own name.
     */
    fun navigateToPath(path: String?) {
        val parts = path?.split("/") ?: emptyList()
        var node: FolderNode = rootNode
        if (parts.size > 1) {
            for (part in parts.drop(1)) {
                node =
                    node.children.find {
                        // Matching uses displayName, falling back to fallbackName, so a renamed
                        // folder breaks an old stored path.
                        it.type == Folder && (it.path ?: it.name) == part
                    } ?: break
            }
        } else {
            this.navigate(node, pushHistory = false)
        }
        // Skips re-navigating to the node already shown; for single-segment paths this can follow
        // the earlier navigate call.
        if (!node.equalTo(currentNode.value)) {
            this.navigate(node, pushHistory = false)
        }
    }

    /**
     * Opens the folder whose model is the DocumentFolder [folderId], searched from the root; fails
     * when the tree is not built yet or holds no such folder.
     */
    fun openFolderPathForId(folderId: Int): Result<FolderNode> = runCatching {
        fun find(node: FolderNode): FolderNode? =
            if (node.type == Folder && (node.model as? DocumentFolder)?.id == folderId) node
            else node.children.firstNotNullOfOrNull { find(it) }
        val folder = find(rootNode) ?: throw NoSuchElementException("No folder #$folderId")
        navigateToPath(folder.getFullPath())
        folder
    }

    /** Makes the child of the current folder with this name, type and model id the current node. */
    fun setCurrentNodeFromPath(name: String, type: NodeType, id: Int) {
        currentNode.value?.children
            ?.firstOrNull { it.name == name && it.type == type && it.model?.id == id }
            ?.let { currentNode.value = it }
    }

    fun toggleShowHiddenFolders() {
        showHiddenFolders.value = !(showHiddenFolders.value ?: false)
        // Re-navigates to the same node so observers re-render with the new hidden-folder setting,
        // without adding history.
        currentNode.value?.let { navigate(it, pushHistory = false) }
    }

    override fun onCleared() {
        realm.close()
        val node = currentNode.value
        // The path is saved only when a folder was open, so a cleared model with no selection
        // keeps the prior saved path.
        if (node != null) {
            AlritorApplication.prefs
                .edit()
                .putString("selectedFolderPath", node.getFullPath())
                .apply()
        }
        super.onCleared()
    }
}
