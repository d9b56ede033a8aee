/*
 * Shows one document's details in Compose and lets the user download it, cancel a running download
 * or open it. The view model is built from the fragment arguments, and renderContent feeds its
 * content and lock LiveData into DocumentDetailsLayout. That layout collects the document's
 * download status, completion and byte-count flows and uses them to choose the rows it shows and
 * the single action button. Each button handler looks the Document up again in the view model's
 * Realm by its documentKey id and passes it to DocumentCache.
 */
package com.alritor.crewtracksandroid.ui.documents

import android.app.DownloadManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import app.ui.compose3.DocumentViewModelFactory
import androidx.lifecycle.viewModelScope
import app.documents.DocumentCache
import app.ui.compose3.DocumentDetails
import app.ui.compose3.DocumentDetailsViewModel
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.Schedule
import components.ButtonBar
import constants.Constants
import app.realm.ensureValid
import app.util2.findFirstOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class DocumentDetailsFragment : DocumentContextMenuHandlerFragment() {
    /**
     * The view model is created lazily on first access. Bundle.getInt returns 0 for a missing key,
     * so an absent or zero submission_id becomes a null submission id, for example a bundle with
     * only document_id = 7 gives (7, null).
     */
    override val model: DocumentDetailsViewModel by viewModels {
        DocumentViewModelFactory(requireArguments().getInt("document_id"), requireArguments().getInt("submission_id").takeIf { it != 0 })
    }
    /**
     * Holds Constants.NO_ID until onStart reads user_id, and onOpenClicked passes it on to
     * DocumentCache.openDocument.
     */
    private var userId = Constants.NO_ID

    @Composable
    override fun renderContent() {
        val node by model.contentLiveData.observeAsState()
        // The menu's writing items (remove, copy, rename, preserve edits, delete) are enabled
        // while the schedule is unlocked; it counts as locked until the LiveData emits.
        val locked by model.lockedLiveData.observeAsState(true)
        // The value is simply the inverse of the lock flag, so false until the first lock emission
        // and whenever the schedule is locked.
        val enoughSpace = !locked
        val document = node
        // Nothing is drawn until the content LiveData has emitted a non-null value.
        if (document != null) {
            DocumentDetailsLayout(document, enoughSpace)
        }
    }

    /**
     * A null schedule, or one whose documentsFeatureEnabled is not true, counts as invalid.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        return schedule?.documentsFeatureEnabled == true
    }

    override fun onStart() {
        super.onStart()
        // Without a document_id argument the fragment leaves with a not-found message instead of
        // reading the user id.
        if (arguments?.containsKey("document_id") == true) {
            userId = arguments?.getInt("user_id", Constants.NO_ID) ?: Constants.NO_ID
        } else{
            evacuateTo(R.string.document_not_found)
        }
    }

    /**
     * If the document is no longer in Realm the click does nothing. Otherwise the download is
     * queued first, and then the view model reloads so the layout's flows can reflect the new
     * state.
     */
    fun onDownloadClicked() {
        val viewModel = model
        val document = viewModel.realm.where(Document::class.java)
            .equalTo("id", viewModel.documentKey.modelId)
            .findFirstOrNull()
            ?.also { it.ensureValid() }
        if (document != null) {
            DocumentCache.queueDownload(viewModel.schedule, document)
            viewModel.refreshData()
        }
    }

    fun onCancelDownloadClicked() {
        val viewModel = model
        val documentKey = viewModel.documentKey
        val document = viewModel.realm.where(Document::class.java)
            .equalTo("id", documentKey.modelId)
            .findFirstOrNull()
            ?.also { it.ensureValid() }
        if (document != null) {
            // Only downloads that DocumentCache has recorded under the document's fs_key are
            // removed from the system DownloadManager. "download" is the value of
            // Context.DOWNLOAD_SERVICE.
            val downloadId = DocumentCache.downloadIds[document.fs_key]
            if (downloadId != null) {
                val downloadManager = DocumentCache.getAppContext().getSystemService("download") as DownloadManager
                downloadManager.remove(downloadId)
            }
            // Look the document up again before clearing its local state
            val current = viewModel.realm.where(Document::class.java)
                .equalTo("id", documentKey.modelId)
                .findFirstOrNull()
                ?.also { it.ensureValid() }
            if (current != null) {
                // Clearing the local download state runs on the main thread, where the Realm object
                // was read, in the view model's scope, so it keeps going if this fragment is torn down first.
                viewModel.viewModelScope.launch {
                    DocumentCache.deleteFile(current)
                }
            }
        }
    }

    /**
     * Unlike the download and cancel handlers, a missing document throws
     * RealmObjectMissingException here. A missing submission, or no submission key at all, just
     * passes null.
     */
    fun onOpenClicked() {
        val viewModel = model
        val documentId = viewModel.documentKey.modelId
        val document = viewModel.realm.where(Document::class.java)
            .equalTo("id", documentId)
            .findFirstOrNull()
            ?.also { it.ensureValid() }
            ?: throw RealmObjectMissingException(Document::class.java, "id #$documentId")
        val submission = viewModel.submissionKey?.let { key ->
            viewModel.realm.where(DocumentSubmission::class.java)
                .equalTo("id", key.modelId)
                .findFirstOrNull()
                ?.also { it.ensureValid() }
        }
        DocumentCache.openDocument(requireAlritorActivity(), document, submission, userId)
    }

    @Composable
    fun DetailRow(label: String, value: String) {
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.weight(1f)
            )
            Text(text = value, fontWeight = FontWeight.Bold)
        }
    }

    @Composable
    fun DocumentDetailsLayout(details: DocumentDetails, enoughSpace: Boolean) {
        val document = details.node
        val downloadStatus by document.download.status.collectAsState()
        val downloaded by document.download.completed.collectAsState()
        val bytesDownloaded by document.download.bytesDownloaded.collectAsState()

        Column {
            // The weight lets the scrolling details fill the height that the divider and button
            // bar leave free, which keeps the buttons pinned at the bottom.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // Document name
                Row(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = document.name,
                        modifier = Modifier.weight(1f),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The third argument is passed as false here; what it controls lives in
                    // FileSystemNodeContextMenu.
                    FileSystemNodeContextMenu(details.node, enoughSpace, false)
                }

                DetailRow(stringResource(R.string.file_size), details.readableFileSize)

                HorizontalDivider()

                // Download progress while a download is pending, running or paused
                DetailRow(
                    stringResource(R.string.folder),
                    if (downloadStatus == DownloadManager.STATUS_RUNNING ||
                        downloadStatus == DownloadManager.STATUS_PENDING ||
                        downloadStatus == DownloadManager.STATUS_PAUSED
                    ) {
                        // Percent of the file received, e.g. 512 of 2048 bytes gives 25. With a
                        // size of zero the progress is shown as 0.
                        stringResource(
                            R.string.download_progress,
                            if (document.size > 0) (bytesDownloaded.toFloat() / document.size * 100).roundToInt() else 0
                        )
                    } else {
                        // Outside the pending, running and paused states this row shows whether
                        // the download flow reports completion.
                        if (downloaded) stringResource(R.string.yes) else stringResource(R.string.no)
                    }
                )

                HorizontalDivider()

                // Available Offline
                DetailRow(stringResource(R.string.availabe_offline), stringResource(if (document.isDownloaded) R.string.yes else R.string.no))

                // wasCopied, multiDayAllowed and willCopy are nullable, and each row with its
                // divider appears only when its value is non-null.
                details.wasCopied?.let {
                    HorizontalDivider()
                    // Copied
                    DetailRow(stringResource(R.string.copied), stringResource(if (it) R.string.yes else R.string.no))
                }

                details.multiDayAllowed?.let {
                    HorizontalDivider()
                    // Multi-Day Allowed
                    DetailRow(stringResource(R.string.multi_day_allowed), stringResource(if (it) R.string.yes else R.string.no))
                }

                details.willCopy?.let {
                    HorizontalDivider()
                    // Will Copy
                    DetailRow(stringResource(R.string.will_copy), stringResource(if (it) R.string.yes else R.string.no))
                }
            }
            HorizontalDivider()
            ButtonBar {
                // The status test comes first, so a document that reads as downloaded but has a
                // running download still shows Cancel. Next, either the completed flow or the
                // stored flag is enough to show Open. Otherwise Download is shown.
                if (downloadStatus == DownloadManager.STATUS_RUNNING ||
                    downloadStatus == DownloadManager.STATUS_PENDING ||
                    downloadStatus == DownloadManager.STATUS_PAUSED
                ) {
                    Button(onClick = { onCancelDownloadClicked() }) {
                        Text(text = stringResource(R.string.cancel))
                    }
                } else if (downloaded || details.node.isDownloaded) {
                    Button(onClick = { onOpenClicked() }) {
                        Text(text = stringResource(R.string.open))
                    }
                } else {
                    Button(onClick = { onDownloadClicked() }) {
                        Text(text = stringResource(R.string.download))
                    }
                }
            }
        }
    }

}
