/*
 * Packages a coordinator and one stored argument as an argument-free Action2, so the call can run
 * later. The kind code decides how the payload is read: kind 0 recycles it as a returned
 * AnnotationView, and any other kind notifies it as a page-rendered listener.
 */
package com.pspdfkit.internal.views.page;

import com.pspdfkit.internal.views.annotations.AnnotationView;

import functional.Action2;

public final class CoordinatorRunnableWithArg implements Action2 {
    public final int kind;
    public final AnnotationRenderingCoordinator coordinator;
    public final Object payload;

    public CoordinatorRunnableWithArg(AnnotationRenderingCoordinator annotationRenderingCoordinator, Object obj, int kind) {
        this.kind = kind;
        this.coordinator = annotationRenderingCoordinator;
        this.payload = obj;
    }

    @Override // functional.Action2
    public final void run() {
        switch (this.kind) {
            case 0:
                AnnotationRenderingCoordinator.recycleReturnedAnnotationView(this.coordinator, (AnnotationView) this.payload);
                return;
            // Every kind except 0 comes here, so the payload must then be an
            // OnPageRenderedListener or the cast throws ClassCastException.
            default:
                AnnotationRenderingCoordinator.notifyPageRendered(this.coordinator, (AnnotationRenderingCoordinator.OnPageRenderedListener) this.payload);
                return;
        }
    }
}
