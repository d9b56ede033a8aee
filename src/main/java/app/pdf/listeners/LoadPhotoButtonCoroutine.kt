/*
 * Runs the photo-button bitmap loading on the IO dispatcher, so file decoding stays off the
 * caller's thread.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPhotoButtonCoroutine(photoData: PhotoData, activity: AlritorPdfActivity, fieldName: String){
    withContext(Dispatchers.IO){
        photoButtonBitmapCoroutine(photoData, activity, fieldName)
    }
}
