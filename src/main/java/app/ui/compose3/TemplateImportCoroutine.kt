/*
 * Loads a form's instant JSON and applies it to an open PDF document, then notifies the UI on the
 * main thread. A submission's stored JSON, read from the default Realm, takes priority, and the
 * template's JSON is the fallback. If neither exists, nothing is imported and itemSelect() is not
 * called.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.formatters.DocumentJsonFormatter
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.documents.JsonDataProvider

class TemplateImportCoroutine(
    private val submission: DocumentSubmission?,
    private val document: Document,
    private val pdfDocument: PdfDocument,
    private val itemSelect: () -> Unit) {

    suspend fun run() {

        var str: String? = null
        if (this.submission != null) {
            // use closes the Realm instance after the lambda returns its result.
            str = Realm.getDefaultInstance().use(SubmissionRealmLambda(this.submission, 1)) as String?
        }
        // Fall back to the template's instant JSON when the submission has none.
        if (str == null) {
            str = document.template_instant_json ?: return
        }

        // The import runs on whatever dispatcher called run(); only the callback switches to Main.
        DocumentJsonFormatter.importDocumentJson(this.pdfDocument,
            JsonDataProvider(str))

        withContext(Dispatchers.Main) {
            this@TemplateImportCoroutine.itemSelect()
        }

    }
}
