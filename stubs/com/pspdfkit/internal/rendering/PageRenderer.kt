// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.rendering.PageRenderer (the native
// engine's page renderer). The stand-in engine draws no page content: a render gives a white
// bitmap of the requested size (the reused bitmap when one was handed over).
package com.pspdfkit.internal.rendering

import android.graphics.Bitmap
import android.graphics.Color
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.internal.rendering.options.InternalPageRenderConfig
import io.reactivex.rxjava3.core.Single
import java.util.EnumSet

object PageRenderer {
    /** Annotation types the page renderer never draws into the page bitmap (they have views of their own). */
    @JvmField
    val DEFAULT_EXCLUDED_ANNOTATION_TYPES: EnumSet<AnnotationType> = EnumSet.of(AnnotationType.LINK, AnnotationType.WIDGET)

    /** Renders the region of the page that [config] names. */
    @JvmStatic
    fun renderPageRegion(config: InternalPageRenderConfig): Single<Bitmap> = Single.fromCallable {
        val bitmap = config.reuseBitmap
            ?: Bitmap.createBitmap(config.bitmapSize.width, config.bitmapSize.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        bitmap
    }
}
