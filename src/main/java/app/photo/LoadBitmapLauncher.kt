/*
 * Loads a bitmap on the IO dispatcher and passes the result, possibly null, to a callback on the
 * main dispatcher.
 */
package app.photo

import android.graphics.Bitmap
import android.graphics.Point
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadBitmap(
    point: Point?,
    path: String,
    callback: (bitmap: Bitmap?) -> Unit
) {
    withContext(Dispatchers.IO) {
        // A null point reads through getImageFromDisk; otherwise loadImage gets the point.
        val bitmap = if (point == null) PhotoCache.instance.getImageFromDisk(path)
        else PhotoCache.instance.loadImage(path, point)
        withContext(Dispatchers.Main) {
            callback(bitmap)
        }
    }
}
