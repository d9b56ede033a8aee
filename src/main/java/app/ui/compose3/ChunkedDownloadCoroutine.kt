/*
 * Polls DocumentCache.hasSpaceFor until it reports true or the polling runs out, then reloads the
 * view model's rows on the main thread.
 */
package app.ui.compose3

import app.documents.DocumentCache
import com.alritor.crewtracksandroid.models.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private const val CHUNK_SIZE = 16

suspend fun chunkedDownloadCoroutine(document: Document, viewModel: DocumentDetailsViewModel) {
    // poll the cache for about a second before reloading the rows
    for (i in 0..1000 step CHUNK_SIZE) {
        if (DocumentCache.hasSpaceFor(document)) break
        delay(CHUNK_SIZE.toLong())
    }
    withContext(Dispatchers.Main) {
        viewModel.loadRows()
    }
}
