package app.ui.compose3

import kotlinx.coroutines.flow.StateFlow

/**
 * A node's download flows under the names the document screens read. The [SubmissionActions]
 * slots hold the bytes received so far (primary), whether the file has arrived (secondary) and the
 * DownloadManager status (tertiary).
 */
class NodeDownloadState(private val actions: SubmissionActions) {
    @Suppress("UNCHECKED_CAST")
    val bytesDownloaded: StateFlow<Long> get() = actions.primaryAction() as StateFlow<Long>
    @Suppress("UNCHECKED_CAST")
    val completed: StateFlow<Boolean> get() = actions.secondaryAction() as StateFlow<Boolean>
    val status: StateFlow<Any?> get() = actions.tertiaryAction()

    fun status(): StateFlow<Any?> = status
    fun downloadedBytes(): StateFlow<Long> = bytesDownloaded
    fun isDownloaded(): StateFlow<Boolean> = completed
}
