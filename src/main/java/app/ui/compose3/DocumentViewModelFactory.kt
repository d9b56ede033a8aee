/*
 * Lets a ViewModelProvider build a DocumentDetailsViewModel for the given ids whatever class it
 * requests, through an unchecked cast.
 */
package app.ui.compose3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DocumentViewModelFactory(
    val documentId: Int,
    val submissionId: Int?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DocumentDetailsViewModel(documentId, submissionId) as T
    }
}
