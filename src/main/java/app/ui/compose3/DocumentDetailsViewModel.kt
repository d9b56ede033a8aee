/*
 * Builds the details screen state for one document or one of its submissions. loadRows reads the
 * document, its DocumentsSchedule link row for the inherited schedule and the optional submission
 * from the inherited realm. It wraps them in a FolderNode, formats the file size and publishes a
 * DocumentDetails on contentLiveData. The lock flag is published before any early return, so it is
 * updated even when nothing else is. refreshData only reruns loadRows.
 */
package app.ui.compose3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.documents.DocumentCache
import app.sync.ModelInstanceTracker
import app.ui.compose.ScheduleViewModel
import app.util2.findFirstAndRegister
import app.util2.findFirstOrNull
import app.util2.whereEquals
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.DocumentsSchedule
import com.alritor.crewtracksandroid.models.util.AlritorModel
import java.util.Locale

class DocumentDetailsViewModel(documentId: Int, submissionId: Int?) : DocumentPdfPreparer() {
    val documentKey = ModelInstanceTracker(Document::class, documentId)
    val submissionKey: ModelInstanceTracker<*>? =
        if (submissionId != null) ModelInstanceTracker(DocumentSubmission::class, submissionId) else null
    val contentLiveData = MutableLiveData<DocumentDetails>()
    val lockedLiveData = MutableLiveData(false)
    /**
     * Indexed by how many times the size-formatting loop divided by 1024.
     */
    val sizeUnits = arrayOf(" bytes", " KB", " MB", " GB")

    override fun refreshData() = loadRows()

    fun loadRows() {
        // With no schedule the screen counts as locked.
        lockedLiveData.value = schedule?.isScheduleLocked() ?: true
        // If the document is missing, the method returns without touching contentLiveData, so the
        // previous details stay shown.
        val document = realm.where(Document::class.java)
            .equalTo("id", documentKey.modelId)
            .findFirstAndRegister() ?: return
        val currentSchedule = schedule ?: return
        // The link row may be absent, and required and preserve_edits then fall back to the
        // document's own values.
        val documentsSchedule = realm.where(DocumentsSchedule::class.java)
            .whereEquals(DocumentsSchedule::document_id, documentKey.modelId)
            .whereEquals(DocumentsSchedule::schedule_id, currentSchedule.id)
            .findFirstOrNull()
        val submission: DocumentSubmission? =
            if (submissionKey == null) null else realm.where(DocumentSubmission::class.java)
                .equalTo("id", submissionKey.modelId)
                .findFirstAndRegister()
        val type = if (submission != null) NodeType.Submission else NodeType.Document
        val name = submission?.assembleDisplayName(document) ?: document.name
        val children = emptyList<FolderNode>()
        val edited = submission?.edited == true
        val size = document.size.toLong()
        val status = DocumentCache.getOrCreateDownload(document).also { it.startWatching(viewModelScope) }
        val required = documentsSchedule?.required ?: document.required
        val preserveEdits = document.preserve_edits
        val model: AlritorModel<*> = submission ?: document
        val thisNode = FolderNode(
            type = type,
            name = name,
            children = children,
            fileCount = 0,
            subtreeCount = 0,
            edited = edited,
            status = status,
            size = size,
            preserveEdits = preserveEdits,
            required = required,
            model = model
        )
        // A submission gets a document node as its parent, so getFullPath reads like
        // "Report/Report copy" rather than the bare name.
        if (submission != null) {
            val documentName = document.name
            val documentSize = document.size.toLong()
            val documentStatus = DocumentCache.getOrCreateDownload(document).also { it.startWatching(viewModelScope) }
            val documentRequired = documentsSchedule?.required ?: document.required
            val documentPreserveEdits = document.preserve_edits
            thisNode.parent = FolderNode(type=NodeType.Document, name=documentName, children=children, fileCount = 0, subtreeCount = 0, status=documentStatus, size = documentSize, required = documentRequired, preserveEdits = documentPreserveEdits, model = document)
        }

        // Divides by 1024 while the value is above 1024. For example, 1,536,000 bytes becomes
        // 1500, then about 1.46, giving i = 2 and "1.46 MB". Exactly 1024 stays "1024.00 bytes".
        var s = document.size.toFloat()
        var i = 0
        while (s > 1024) {
            s /= 1024
            i++
        }
        val sS = String.format(Locale.getDefault(), "%.2f", s) + sizeUnits[i]
        // Set only for a plain document. A submission gets null here and reports its own flag
        // through willCopy.
        val preserveEditsSetting = if (submission == null) {
            documentsSchedule?.preserve_edits ?: document.preserve_edits
        } else null
        // Unlike preserveEditsSetting, this is filled for submissions too.
        val bestPreserveEdits = documentsSchedule?.preserve_edits ?: document.preserve_edits
        // Null for a document. For a submission, it tells whether a previous version is set.
        val hasPreviousVersion = if (submission == null) null else submission.previous_version != null
        val preserveSavedEdits = submission?.preserve_edits
        val isDownloaded = DocumentCache.hasSpaceFor(document)
        contentLiveData.value = DocumentDetails(
            node = thisNode,
            readableFileSize = sS,
            multiDay = preserveEditsSetting,
            multiDayAllowed = bestPreserveEdits,
            wasCopied = hasPreviousVersion,
            willCopy = preserveSavedEdits,
            enoughFreeSpaceToDownload = isDownloaded
        )
    }
}
