/*
 * Extends the default annotation view factory so that stamp annotations holding a bitmap get an
 * InstantAssetAnnotationView from a small recycler, while all other annotations are handled by the
 * superclass. A view taken in createAnnotationView is added to renderedAnnotationViews if it
 * renders. recycleAnnotationView returns it to this class's recycler and removes it from that
 * collection. The compatibility check lets a stamp use only the asset view type.
 */
package com.pspdfkit.instant.internal.views.annotations

import android.content.Context
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.instant.ui.InstantPdfFragment
import com.pspdfkit.internal.utilities.recycler.Recycler
import com.pspdfkit.internal.views.annotations.AnnotationView
import com.pspdfkit.internal.views.annotations.AnnotationViewsFactoryImpl
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy

internal class InstantAnnotationViewsFactoryImpl(context: Context,
                                                 fragment: InstantPdfFragment,
                                                 configuration: PdfConfiguration) : AnnotationViewsFactoryImpl(context, fragment, configuration) {
    // The amount of views reused while scrolling.
    private val imageStampAnnotationViewRecycler = Recycler<InstantAssetAnnotationView>(3)

    override fun createAnnotationView(annotation: Annotation, annotationRenderStrategy: AnnotationOverlayRenderStrategy.Strategy): AnnotationView<*> {
        // Throws if no document is loaded, because each new asset view is built with the current
        // document.
        val documentNativeInstance = pdfFragment.document ?: throw IllegalStateException("Annotation view can be created only while document is loaded!")
        // The cast depends on the STAMP check before it. Stamps without a bitmap go to the
        // superclass.
        if (annotation.type == AnnotationType.STAMP && (annotation as StampAnnotation).hasBitmap()) {
            val view = imageStampAnnotationViewRecycler.get { InstantAssetAnnotationView(context, configuration, documentNativeInstance) }
            // A recycled view may still hold an earlier annotation, so it is bound to this one
            // before use.
            view.annotation = annotation
            // Only views that report as rendered are tracked, and recycleAnnotationView removes
            // them again.
            if (isRenderedAnnotationView(view)) {
                renderedAnnotationViews.add(view)
            }
            return view
        }

        // All other annotations go to default implementation
        return super.createAnnotationView(annotation, annotationRenderStrategy)
    }

    override fun isAnnotationViewCompatibleWithAnnotationRenderStrategy(annotationView: AnnotationView<*>): Boolean {
        val annotation = annotationView.annotation
        // Stamp annotations are only compatible with the asset annotation view.
        return if (annotation != null) {
            if (annotation.type == AnnotationType.STAMP) {
                annotationView is InstantAssetAnnotationView
            } else {
                super.isAnnotationViewCompatibleWithAnnotationRenderStrategy(annotationView)
            }
        } else {
            // Can't create / use annotation views without annotations.
            false
        }
    }

    override fun recycleAnnotationView(annotationView: AnnotationView<*>) {
        // Asset views go back to this class's recycler instead of the superclass's, and are
        // removed from renderedAnnotationViews to match the add in createAnnotationView.
        if (annotationView is InstantAssetAnnotationView) {
            imageStampAnnotationViewRecycler.recycle(annotationView)
            renderedAnnotationViews.remove(annotationView)
        } else {
            super.recycleAnnotationView(annotationView)
        }
    }
}
