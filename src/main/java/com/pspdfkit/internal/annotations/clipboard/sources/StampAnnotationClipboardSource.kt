package com.pspdfkit.internal.annotations.clipboard.sources

import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.internal.utilities.ApplicationContextProvider
import java.io.IOException

/** A copied image stamp: either a stamp annotation, or an image (by URI) pasted as a new stamp. */
public class StampAnnotationClipboardSource : AnnotationClipboardSource {

    /** The image this source was made from, or null when it holds a copied stamp. */
    val imageFileUri: Uri?

    constructor(annotation: StampAnnotation) : super() {
        imageFileUri = null
        currentAnnotation = annotation
    }

    constructor(imageFileUri: Uri) : super() {
        this.imageFileUri = imageFileUri
        currentAnnotation = createAnnotationForImage(imageFileUri)
    }

    /** A stamp on page 0 showing the image at its pixel size, or null if it can't be read. */
    private fun createAnnotationForImage(uri: Uri): StampAnnotation? {
        val bitmap = try {
            ApplicationContextProvider.applicationContext.contentResolver.openInputStream(uri)
                ?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        } ?: return null
        return StampAnnotation(0, RectF(0f, bitmap.height.toFloat(), bitmap.width.toFloat(), 0f), "").apply {
            this.bitmap = bitmap
        }
    }
}
