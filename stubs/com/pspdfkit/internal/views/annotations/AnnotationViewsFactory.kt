// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.AnnotationViewsFactory
// (creates and recycles the views that show annotations over a page).
package com.pspdfkit.internal.views.annotations

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.annotations.AnnotationViewsListener
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy

interface AnnotationViewsFactory {
    fun addAnnotationViewsListener(listener: AnnotationViewsListener)

    fun removeAnnotationViewsListener(listener: AnnotationViewsListener)

    fun canCreateViewForAnnotation(annotation: Annotation): Boolean

    fun createAnnotationView(annotation: Annotation): AnnotationView<*>

    fun createAnnotationView(annotation: Annotation, annotationRenderStrategy: AnnotationOverlayRenderStrategy.Strategy): AnnotationView<*>

    fun isAnnotationViewCompatibleWithAnnotationRenderStrategy(annotationView: AnnotationView<*>): Boolean

    fun recycleAnnotationView(annotationView: AnnotationView<*>)

    fun setAnnotationOverlayRenderStrategy(overlayRenderStrategy: AnnotationOverlayRenderStrategy?)

    fun onDestroyViews()
}
