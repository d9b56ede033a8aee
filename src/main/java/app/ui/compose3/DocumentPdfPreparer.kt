/*
 * Prepares a PDF for display: it makes sure the PDF library is initialized, opens the document
 * file and loads the submission's saved form values from Realm. It then runs one
 * TemplateImportCoroutine job plus one DocumentBitmapLoader job per form value in parallel on the
 * IO dispatcher. Progress goes out through the two callbacks, and the opened document reaches
 * actionCallback on the main dispatcher only after every job has finished.
 */
package app.ui.compose3

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui.compose.ScheduleViewModel
import app.ui.compose2.ActionCallback
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentFormValue
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.pspdfkit.PSPDFKit
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.initialization.InitializationOptions
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

abstract class DocumentPdfPreparer : ScheduleViewModel() {

    suspend fun DocumentPdfPreparer(
        activity: AlritorActivity,
        document: Document,
        documentSubmission: DocumentSubmission?,
        onTotalToImportLambdaCallback: ((Int) -> Unit)?,
        onSchedulesImportedLambdaCallback: () -> Unit,
        actionCallback: ActionCallback
    ) {
        // The guard skips initialization on repeated calls, and initialization is done before the
        // document is opened below.
        if (!PSPDFKit.isInitialized()) {
            val initializationOptions = InitializationOptions(
                activity.getString(2131952935)
            )
            PSPDFKit.initialize(activity, initializationOptions)
        }

        // Open the document.
        val documentUri = Uri.fromFile(document.file)
        val pdfDocument = PdfDocumentLoader.openDocument(
            activity,
            documentUri
        )

        val documentFormValues: List<DocumentFormValue> = if (documentSubmission != null) {
            // use closes the Realm instance after the block returns. A null result or a missing
            // submission both give an empty list, so only the document job runs.
            Realm.getDefaultInstance().use(SubmissionRealmLambda(
                    documentSubmission, 0
                )) as List<DocumentFormValue>? ?: emptyList()
        } else {
            emptyList()
        }
        // One step per form value plus the document itself
        onTotalToImportLambdaCallback?.invoke(documentFormValues.size + 1)

        // Every job shares pdfDocument and the same progress callback. awaitAll rethrows the first
        // failure, in which case actionCallback is never called.
        val deferredList = listOf(
            viewModelScope.async(Dispatchers.IO) {
                TemplateImportCoroutine(documentSubmission, document, pdfDocument, onSchedulesImportedLambdaCallback).run()
            }
        ) + documentFormValues.map { documentFormValue ->
            viewModelScope.async(Dispatchers.IO) {
                DocumentBitmapLoader(documentFormValue, pdfDocument, activity, onSchedulesImportedLambdaCallback).run()
            }
        }

        // Wait for all coroutines to complete
        deferredList.awaitAll()

        // Report the opened document on the main thread
        withContext(Dispatchers.Main) {
            DocumentCallbackCoroutine(actionCallback, pdfDocument, null).invoke(this, null)
        }
    }
}
