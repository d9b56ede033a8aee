/*
 * Bundles a temporary file with its decoded bitmap and EXIF data.
 */
package app.photo

import android.graphics.Bitmap
import java.io.File
import androidx.exifinterface.media.ExifInterface

data class ImportBitmapResult(
    val tmpFile: File,
    val bitmap: Bitmap,
    val exif: ExifInterface
)
