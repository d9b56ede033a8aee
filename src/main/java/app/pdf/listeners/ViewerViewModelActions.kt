package app.pdf.listeners

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.Date

/** Whether the system bars show: they are hidden while the editor's camera is open (see PdfSystemBarsCoroutine). */
class SystemBarsState(val visibility: Flow<Boolean>)

val ViewerViewModel.systemBars: SystemBarsState
    get() = SystemBarsState(sessionState.stateFlow.map { !it.open }.distinctUntilChanged())

/**
 * Copies a photo picked from the gallery into the activity's cache and puts it on the selected
 * photo button (AlritorPdfActivity.storePhoto); the copy is saved as a file record with the
 * submission. A picture that cannot be read or decoded leaves the button as it was.
 */
fun ViewerViewModel.importPickedPhoto(activity: AlritorPdfActivity, uri: Uri) {
    viewModelScope.launch(Dispatchers.IO) {
        val file = File(activity.cacheDir, "pdf_photo_${System.currentTimeMillis()}.jpg")
        try {
            activity.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return@launch
        } catch (e: IOException) {
            file.delete()
            return@launch
        } catch (e: SecurityException) {
            file.delete()
            return@launch
        }
        val bitmap = BitmapFactory.decodeFile(file.path)
        if (bitmap == null) {
            file.delete()
            return@launch
        }
        withContext(Dispatchers.Main) {
            activity.storePhoto(bitmap, file, null, null, Date())
        }
    }
}
