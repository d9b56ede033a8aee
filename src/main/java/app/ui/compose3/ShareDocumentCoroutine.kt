/*
 * Hands a document and submission to the fragment model's DocumentPdfPreparer, together with the
 * activity, an ActionCallback and two lambdas. One lambda dismisses the loading dialog, and the
 * other shows it on the activity's fragment manager.
 */
package app.ui.compose3

import app.ui.compose2.ActionCallback
import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.ui.documents.DocumentContextMenuHandlerFragment

suspend fun DocumentContextMenuHandlerFragment.shareDocumentCoroutine(
    document: Document,
    submission: DocumentSubmission,
    dialog: LoadingDialog,
) {
    // Read once into locals, so the lambdas below capture these values.
    val model = model
    val activity = alritorActivity
    val onComplete = { dialog.dismiss() }
    val onError = { dialog.showLoading(activity.supportFragmentManager) }
    val callback = ActionCallback(dialog, document, this, submission, 1)
    model.DocumentPdfPreparer(activity, document, submission, { onComplete() }, { onError() }, callback)
}
