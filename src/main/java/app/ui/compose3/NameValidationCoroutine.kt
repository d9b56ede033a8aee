/*
 * Sets loading on the calling thread, then runs the uniqueness check on the Default dispatcher.
 * The check itself clears loading, and only if the name is still current.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun nameValidationCoroutine(
    folderId: Int,
    projectId: Int,
    submissionId: Int?,
    loadingState: MutableState<Boolean>,
    nameState: MutableState<String>,
    validState: MutableState<Boolean>
) {
    loadingState.value = true
    withContext(Dispatchers.Default) {
        nameUniquenessCheck(
            folderId,
            projectId,
            submissionId,
            nameState,
            validState,
            loadingState
        )
    }
}
