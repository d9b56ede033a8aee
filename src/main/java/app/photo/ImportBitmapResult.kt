package app.photo

import android.graphics.Bitmap
import java.io.File
import l2.g_2

/**
 * Keeps the temp file with the decoded bitmap and its exif, so the caller owns its cleanup.
 */
internal data class ImportBitmapResult(
    val tmpFile: File,
    val bitmap: Bitmap,
    val exif: g_2
)
