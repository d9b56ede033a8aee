/*
 * Decodes a photo file into a bitmap, finds the push-button form field with the given name, and
 * sets the image on the main thread.
 */
package app.pdf.listeners

import android.graphics.BitmapFactory
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.pspdfkit.forms.PushButtonFormElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun photoButtonBitmapCoroutine(photoData: PhotoData, activity: AlritorPdfActivity, fieldName: String){
    // decodeFile gives null for a missing or undecodable file, and then nothing is changed.
    val photoBitmap = BitmapFactory.decodeFile(photoData.filePath) ?: return
    val photoButton = activity.document?.formProvider?.formElements?.firstOrNull { it.name == fieldName } as? PushButtonFormElement

    // If no field has that name, or it is not a push button, photoButton is null and the bitmap is
    // dropped.
    withContext(Dispatchers.Main) {
        photoButton?.setBitmap(photoBitmap)
    }
}
