package app.ui.compose3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for creating [FolderBrowserViewModel] with initial parameters.
 */
class FolderBrowserViewModelFactory(
    private val folderId: Int?,
    private val documentId: Int?,
    private val submissionId: Int?,
    private val filterId: Int?,
) : ViewModelProvider.Factory {
    /**
     * Creates a new [FolderBrowserViewModel] with the configured parameters.
     *
     * @param modelClass The ViewModel class to create
     * @return New FolderBrowserViewModel instance with initial parameters
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FolderBrowserViewModel(folderId, documentId, submissionId, filterId) as T
}
