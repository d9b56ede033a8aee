/*
 * Observes one annotation's z-index move. On subscribe, the controller shows the annotation's
 * page. On completion, the factory re-checks the reorder buttons and the controller records the
 * edit. Errors are only logged.
 */
package com.pspdfkit.internal.views.inspector

import io.reactivex.rxjava3.disposables.Disposable
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationProvider
import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.core.CompletableObserver

class ZIndexReorderObserver(
    private val factory: AnnotationEditingInspectorFactory,
    private val annotation: Annotation,
    private val zIndex: Int,
    private val annotationProvider: AnnotationProvider
) : CompletableObserver {
    override fun onComplete() {
        factory.checkZIndexReorderingButtonsEnabled(annotation)

        // The recorded edit runs from the zIndex given at construction to the index the provider
        // reports after the move.
        factory.controller.recordAnnotationZIndexEdit(
            annotation,
            zIndex,
            annotationProvider.getZIndex(annotation)
        )
    }

    override fun onError(e: Throwable) {
        PdfLog.e("PSPDF.AnnotEditIFactory", "Annotation z-index reordering action could not be performed", e)
    }

    override fun onSubscribe(d: Disposable) {
        factory.controller.showEditedAnnotationPositionOnThePage(annotation.pageIndex)
    }
}
