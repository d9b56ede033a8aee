/*
 * Gives document pages a shared three-dot context menu for folder-tree nodes, plus the handlers
 * its items call. FileSystemNodeContextMenu picks its items by whether the node's model is a
 * Document or a DocumentSubmission and greys out those not allowed. An enabled click closes the
 * menu and calls the matching private handler. Each handler casts the node's model, and for
 * submissions its parent's, and returns quietly on a mismatch. Submission edits go through
 * ifScheduleUnlocked or the schedule-lock check in openSubmissionDialog, and subclasses supply the
 * DocumentPdfPreparer model that deletion uses.
 */
package com.alritor.crewtracksandroid.ui.documents

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import app.documents.DocumentCache
import app.sync.ScreenActionLambda
import design.MenuItemNotice
import app.theme.ThemeColors
import app.dialog.MessageDialogFragment
import extensions.showConfirmation
import app.ui.compose3.NameSubmissionDialog
import app.ui.compose3.DocumentPdfPreparer
import app.ui.compose3.SubmissionRenameAction
import app.ui.compose3.FolderNode
import app.ui.compose.AlritorPageFragment
import app.featureflags.AppState
import app.ui.compose4.ToastUtils.showToast

abstract class DocumentContextMenuHandlerFragment: AlritorPageFragment() {

    @Composable
    fun FileSystemNodeContextMenu(node: FolderNode,
                                  isWriteable: Boolean,
                                  showSubmissions: Boolean = true,
                                  modifier: Modifier = Modifier) {
        // Re-read on each recomposition, so the download item's enabled state follows the node's
        // current status; a null status value counts as false.
        val nodeStatus by rememberUpdatedState(node.status.value())
        // Kept across recompositions; set by the icon click and cleared on dismiss and on any
        // enabled item click.
        var isContextMenuVisible by remember {
            mutableStateOf(false)
        }

        @Composable
        fun SimpleMenuItem(textRes: Int,
                           enabled: Boolean,
                           notice: MenuItemNotice? = null,
                           onClick: () -> Unit) {
            // Disabled items stay listed, keep the menu open when tapped and only show their
            // notice if one is given; none of the calls below passes one.
            DropdownMenuItem(onClick = {
                if (enabled) {
                    isContextMenuVisible = false
                    onClick()
                } else {
                    notice?.show(requireAlritorActivity())
                }
            }) {
                Text(stringResource(textRes),
                        color = if (enabled) Color.Unspecified else Color.Gray)
            }
        }

        // The Box gives the DropdownMenu a 32 dp anchor, so the menu opens at the icon.
        Box(modifier = Modifier.size(32.dp)) {
            Icon(painterResource(R.drawable.ic_three_dots),
                    // names its row, so that each row's menu can be told apart
                    contentDescription = stringResource(R.string.context_menu) + " " + node.name,
                    modifier = Modifier
                            .clickable { isContextMenuVisible = true }
                            .size(32.dp),
                    tint = ThemeColors.iconTint)

            DropdownMenu(
                    expanded = isContextMenuVisible,
                    onDismissRequest = { isContextMenuVisible = false }
            ) {
                // Documents get four items and submissions six, the latter only when
                // showSubmissions is true; any other model leaves the menu empty.
                val model = node.model
                if (model is Document) {
                    SimpleMenuItem(R.string.details, true) { onDetailsMenuItemClicked(node) }
                    // Download is enabled only while nodeStatus is false, that is, before the file
                    // has arrived.
                    SimpleMenuItem(R.string.download, !nodeStatus) { onDownloadMenuItemClicked(node) }
                    SimpleMenuItem(R.string.share, true) { onShareMenuItemClicked(node) }
                    // Remove, like the submission edit items, is enabled only when isWriteable,
                    // while details and share always are.
                    SimpleMenuItem(R.string.remove, isWriteable) { onRemoveMenuItemClicked(node) }
                } else if (model is DocumentSubmission && showSubmissions) {
                    SimpleMenuItem(R.string.details, true) { onDetailsMenuItemClicked(node) }
                    SimpleMenuItem(R.string.share, true) { onShareMenuItemClicked(node) }
                    SimpleMenuItem(R.string.copy, isWriteable) { onCopyMenuItemClicked(node) }
                    SimpleMenuItem(R.string.rename, isWriteable) { onRenameMenuItemClicked(node) }
                    SimpleMenuItem(R.string.preserve_edits, isWriteable) { onPreserveEditsMenuItemClicked(node) }
                    SimpleMenuItem(R.string.delete, isWriteable) { onDeleteMenuItemClicked(node) }
                }
            }
        }
    }

    private fun onCopyMenuItemClicked(node: FolderNode) {
        // Differs from rename only by showing signatures in the dialog and by the integer given to
        // SubmissionRenameAction.
        openSubmissionDialog(node, true) { submission, name ->
            SubmissionRenameAction(this, 0)(submission, name)
        }
    }

    private fun onDeleteMenuItemClicked(node: FolderNode) {
        val submission = node.model as? DocumentSubmission ?: return
        // Deletion runs through the fragment's model inside ifScheduleUnlocked, as preserve edits
        // does.
        ifScheduleUnlocked {
            model.deleteSubmission(node, submission)
        }
    }

    private fun onDetailsMenuItemClicked(node: FolderNode) {
        // A Document node has no submission, so 0 is sent as its submission id.
        val submissionId = (node.model as? DocumentSubmission)?.id ?: 0
        // A submission's document is its parent node; if that parent is not a Document, or the
        // node is neither type, nothing opens.
        val documentId = if (node.model is DocumentSubmission) {
            (node.parent?.model as? Document)?.id ?: return
        } else {
            (node.model as? Document)?.id ?: return
        }

        val activity = requireAlritorActivity()
        val bundle = Bundle()
        bundle.putInt("document_id", documentId)
        bundle.putInt("submission_id", submissionId)
        // The page gets both ids under these keys; for example, a document node with id 7 gives
        // document_id 7 and submission_id 0.
        activity.setPage(2131952301, bundle)
    }

    private fun onDownloadMenuItemClicked(node: FolderNode) {
        val document = node.model as? Document ?: return
        // Skips queueing while the document is already downloading, so repeated taps queue it
        // once.
        if (!DocumentCache.isDownloading(document)) {
            DocumentCache.queueDownload(AppState.schedule, document)
        }
    }

    private fun onPreserveEditsMenuItemClicked(node: FolderNode) {
        val submission = node.model as? DocumentSubmission ?: return
        ifScheduleUnlocked {
            ScreenActionLambda(8, this, submission)(it)
        }
    }

    private fun onRemoveMenuItemClicked(node: FolderNode) {
        val document = node.model as? Document ?: return
        // The message text is formatted with the document's name.
        val dialog = MessageDialogFragment(
                androidx.appcompat.widget.FormattedResourceText(2131953074),
                androidx.appcompat.widget.FormattedResourceText(2131951907, document.name))
        // Only the positive button removes the cached file; the neutral button has a label and no
        // action.
        dialog.setPositiveButton {
            textRes = 2131953361
            onClick = { DocumentCache.deleteFile(document) }
        }
        dialog.setNeutralButton {
            textRes = 2131951768
        }
        showDialog(dialog)
    }

    private fun onRenameMenuItemClicked(node: FolderNode) {
        openSubmissionDialog(node, false) { submission, name ->
            SubmissionRenameAction(this, 1)(submission, name)
        }
    }

    private fun onShareMenuItemClicked(node: FolderNode) {
        // For a submission the document is the parent's. A submission under a non-Document parent
        // gets null from both branches and returns, while a Document node skips straight to its
        // own model.
        val submission = node.model as? DocumentSubmission
        val document = (if (submission != null) node.parent?.model as? Document else null)
                ?: node.model as? Document
                ?: return

        // Sharing needs the document file locally, and otherwise only a toast appears; the
        // submission passed on is null for a Document node.
        if (!DocumentCache.isDownloaded(document)) {
            showToast(requireAlritorActivity(), 2131953139)
        } else {
            showConfirmation(requireAlritorActivity(), 2131952089) {
                DocumentCache.share(requireAlritorActivity(), document, submission)
            }
        }
    }

    /**
     * Opens NameSubmissionDialog for a submission whose parent is a Document, then hands the
     * entered name and the submission to completion; other nodes are ignored.
     */
    fun openSubmissionDialog(fsNode: FolderNode,
                             showSignatures: Boolean,
                             completion: (DocumentSubmission, String) -> Unit) {
        (fsNode.model as? DocumentSubmission)?.let { submission ->
            (fsNode.parent?.model as? Document)?.let { document ->
                val schedule = AppState.schedule

                // A null or locked schedule skips the dialog and falls through to the
                // schedule-is-loading toast.
                if (schedule != null && !schedule.isScheduleLocked()) {
                    NameSubmissionDialog(
                            requireAlritorActivity(),
                            showSignatures,
                            AppState.getSelectedScheduleId(),
                            document.id,
                            submission.id,
                            submission.user_id,
                            { name -> completion(submission, name) }
                    ).show(requireAlritorActivity())
                    // Without this return, the loading toast would also show after the dialog.
                    return
                }

                // activity is null once the fragment is detached, and then no toast is shown.
                activity?.let {
                    showToast(it, R.string.schedule_is_loading)
                }
            }
        }
    }

    /**
     * Narrowed so that deleteSubmission is available; each subclass must provide a
     * DocumentPdfPreparer.
     */
    abstract override val model: DocumentPdfPreparer

    /** Static entry points for the compiled menu-item lambdas (DocumentMenuItemAction). */
    companion object {
        /**
         * Each of these forwards to the private handler of the same name on the given fragment, so
         * code holding only a fragment can reach it.
         */
        fun onDetailsMenuItemClicked(fragment: DocumentContextMenuHandlerFragment, node: FolderNode) = fragment.onDetailsMenuItemClicked(node)
        fun onRemoveMenuItemClicked(fragment: DocumentContextMenuHandlerFragment, node: FolderNode) = fragment.onRemoveMenuItemClicked(node)
        fun onDownloadMenuItemClicked(fragment: DocumentContextMenuHandlerFragment, node: FolderNode) = fragment.onDownloadMenuItemClicked(node)
        fun onShareMenuItemClicked(fragment: DocumentContextMenuHandlerFragment, node: FolderNode) = fragment.onShareMenuItemClicked(node)
        fun onRenameMenuItemClicked(fragment: DocumentContextMenuHandlerFragment, node: FolderNode) = fragment.onRenameMenuItemClicked(node)
        fun onCopyMenuItemClicked(fragment: DocumentContextMenuHandlerFragment, node: FolderNode) = fragment.onCopyMenuItemClicked(node)
        fun onDeleteMenuItemClicked(fragment: DocumentContextMenuHandlerFragment, node: FolderNode) = fragment.onDeleteMenuItemClicked(node)
        fun onPreserveEditsMenuItemClicked(fragment: DocumentContextMenuHandlerFragment, node: FolderNode) = fragment.onPreserveEditsMenuItemClicked(node)
    }
}

/** Whether the node's file has arrived (its status' secondary slot). */
private fun app.ui.compose3.SubmissionActions.value(): Boolean = secondaryAction().value == true

