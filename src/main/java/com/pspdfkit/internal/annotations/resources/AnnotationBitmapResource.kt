package com.pspdfkit.internal.annotations.resources

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.document.DataProviderShim
import com.pspdfkit.internal.document.providers.MemoryDataProvider
import com.pspdfkit.internal.jni.NativeImageScaleMode
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.Size
import java.io.ByteArrayOutputStream
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Holds a bitmap image resource for an arbitrary annotation.
 *
 * @param annotation The annotation this resource is associated with.
 */
internal open class AnnotationBitmapResource(
    val annotation: Annotation,
    private val keepAspectRatio: Boolean = false
) : AnnotationResource() {
    var imageResourceId: String? = null

    var tmpStampBitmap: Bitmap? = null

    var tmpCompressedStampBitmap: ByteArray? = null

    @JvmOverloads
    constructor(annotation: Annotation, bitmap: Bitmap, keepAspectRatio: Boolean = false) : this(annotation, keepAspectRatio) {
        this.tmpStampBitmap = bitmap
        needsSyncingToCore = true
        isModified = true
    }

    constructor(annotation: Annotation, compressedBitmapData: ByteArray) : this(annotation) {
        this.tmpCompressedStampBitmap = compressedBitmapData
        needsSyncingToCore = true
        isModified = true
    }

    constructor(annotation: Annotation, resourceId: String) : this(annotation) {
        this.imageResourceId = resourceId
    }

    override fun onAfterSyncPropertiesToNativeAnnotation(): Boolean {
        val nativeAnnotation = annotation.internal.nativeAnnotation
        if (annotation.isAttached && nativeAnnotation != null && needsSyncingToCore) {
            // Pending data is taken from the raw bitmap or the compressed bytes; with neither
            // there is nothing to write, so the sync reports false and the flag stays set.
            val bitmapData = bitmapData ?: return false

            val dataProvider = DataProviderShim(MemoryDataProvider(bitmapData))
            // Only a raw bitmap knows its pixel size, so aspect-preserving placement is skipped
            // for compressed data, which is always stretched to fill.
            if (tmpStampBitmap != null && keepAspectRatio) {
                // Bounding box in PDF coordinates can be "negated"
                val boundingBox = annotation.boundingBox.apply { sort() }
                val matrix = Matrix()
                // CENTER scales uniformly to fit the box and centres it, e.g. a 200x100 bitmap in
                // a 100x100 box becomes 100x50, offset 25 down.
                matrix.setRectToRect(
                    RectF(0f, 0f, tmpStampBitmap!!.width.toFloat(), tmpStampBitmap!!.height.toFloat()),
                    RectF(0f, 0f, boundingBox.width(), boundingBox.height()),
                    Matrix.ScaleToFit.CENTER
                )
                annotation.internal.nativeResourceManager.setImageResource(
                    nativeAnnotation, RectF(0f, 0f, tmpStampBitmap!!.width.toFloat(), tmpStampBitmap!!.height.toFloat()),
                    matrix, null, dataProvider
                )
            } else {
                annotation.internal.nativeResourceManager.setImageResource(nativeAnnotation, null, null, NativeImageScaleMode.SCALE_TO_FILL, dataProvider)
            }

            // The id read back from native code is the proof the write succeeded; a null or empty
            // id means failure.
            imageResourceId = annotation.internal.nativeResourceManager.findImageResource(nativeAnnotation)

            if (imageResourceId == null || imageResourceId!!.isEmpty()) {
                PdfLog.e(LOG_TAG, "Couldn't set annotation bitmap")
            } else {
                // Pending data is dropped only after success, so a failed sync keeps it and can be
                // retried on the next sync.
                needsSyncingToCore = false
                tmpStampBitmap = null
                tmpCompressedStampBitmap = null
                return true
            }
        }

        return false
    }

    /**
     * This may return null if either the resource has not been attached to a native resource, no resource has been
     * set or the resource has an unknown type. Further - the bitmap is generated synchronously and may take
     * multiple milliseconds to complete.
     *
     * @return The bitmap drawn by this resource.
     */
    val bitmap: Bitmap?
        get() {
            // A pending bitmap wins over the native copy, since it is what the next sync will
            // write.
            if (tmpStampBitmap != null) {
                return tmpStampBitmap
            }

            val nativeAnnotation = annotation.internal.nativeAnnotation
            if (imageResourceId == null || !annotation.isAttached || nativeAnnotation == null) return null

            val resourceInfo =
                annotation.internal.nativeResourceManager.getImageInformation(nativeAnnotation, imageResourceId!!) ?: return null

            // some images embedded into the PDF may not have an original size, use rect size in that case
            var targetSize = resourceInfo.originalSize
            if (targetSize == null) {
                // The rect may be stored with negative extents, hence abs.
                targetSize = Size(abs(resourceInfo.rect.width()), abs(resourceInfo.rect.height()))
            }

            // Rounds up so fractional sizes are not truncated, e.g. 10.2 x 5.7 gives an 11 x 6
            // bitmap.
            val bitmap = Bitmap.createBitmap(ceil(targetSize.width).toInt(), ceil(targetSize.height).toInt(), Bitmap.Config.ARGB_8888)

            val result = annotation.internal.nativeResourceManager.getImageResource(nativeAnnotation, imageResourceId!!, bitmap)

            if (!result.hasError) {
                // The native call fills every pixel, so alpha is restored from the stored
                // information to keep opaque images flagged opaque.
                bitmap.setHasAlpha(resourceInfo.hasAlpha)
                return bitmap
            } else {
                PdfLog.e(LOG_TAG, "Couldn't retrieve annotation bitmap: %s", result.errorString)
                return null
            }
        }

    /**
     * Returns the compressed data of the pending bitmap, compressing it as PNG (if it has alpha) or JPEG on
     * first access. Returns null if no pending bitmap is held.
     */
    val bitmapData: ByteArray?
        get() {
            if (tmpStampBitmap == null && tmpCompressedStampBitmap == null) {
                return null
            }

            if (tmpCompressedStampBitmap == null) {
                // Bitmap has no compressed version yet
                if (tmpStampBitmap != null) {
                    val outputStream = ByteArrayOutputStream()

                    // PNG keeps transparency; JPEG would drop it, so it is used only for opaque
                    // bitmaps.
                    if (tmpStampBitmap!!.hasAlpha()) {
                        tmpStampBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    } else {
                        tmpStampBitmap!!.compress(Bitmap.CompressFormat.JPEG, 99, outputStream)
                    }

                    // The result is cached, so later calls and the sync reuse the same bytes
                    // instead of compressing again.
                    tmpCompressedStampBitmap = outputStream.toByteArray()
                } else {
                    return null
                }
            }

            return tmpCompressedStampBitmap
        }

    /**
     * Pending data counts as a bitmap even when not yet attached; otherwise the native resource
     * must still resolve.
     */
    open fun hasBitmap(): Boolean {
        if (tmpStampBitmap != null || tmpCompressedStampBitmap != null) {
            return true
        }

        val nativeAnnotation = annotation.internal.nativeAnnotation
        return imageResourceId != null && nativeAnnotation != null && annotation.isAttached && annotation.internal.nativeResourceManager.getImageInformation(
            nativeAnnotation, imageResourceId!!
        ) != null
    }

    companion object {

        /** MIME type used for JPEG images.  */
        const val MIME_TYPE_JPEG = "image/jpeg"

        private const val LOG_TAG = "PSPDF.AnnotBitmapRes"
    }
}
