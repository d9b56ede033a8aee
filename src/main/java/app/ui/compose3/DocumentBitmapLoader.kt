package app.ui.compose3

import android.content.Context
import android.graphics.Bitmap
import app.sync.CallbackDispatcher
import com.alritor.crewtracksandroid.models.DocumentFormValue
import com.alritor.crewtracksandroid.models.FileRecord
import com.pspdfkit.document.PdfDocument
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Puts a submission's photo form value on its push button: the value's file record is read and
 * its bitmap loaded (null when the file is neither uploaded nor on the device, which makes the
 * button show a placeholder), then the button is set through CallbackDispatcher case 8 and
 * [itemSelect] reports the step, both on the main thread. A value without a file record only
 * reports its step.
 */
class DocumentBitmapLoader(
    private val formValue: DocumentFormValue,
    private val pdfDocument: PdfDocument,
    private val context: Context,
    private val itemSelect: () -> Unit) {

    suspend fun run() {
        val fileRecordId = formValue.file_record_id
        if (fileRecordId != null) {
            val fileRecord = Realm.getDefaultInstance().use { realm ->
                realm.where(FileRecord::class.java).equalTo("id", fileRecordId).findFirst()?.let { realm.copyFromRealm(it) }
            }
            var bitmap: Bitmap? = null
            fileRecord?.getBitmapSynchronous { bitmap = it }
            withContext(Dispatchers.Main) {
                CallbackDispatcher(8, pdfDocument, context, formValue).invoke(bitmap)
            }
        }
        withContext(Dispatchers.Main) {
            itemSelect()
        }
    }
}
