/*
 * Adapts one of three static AnnotationRenderingCoordinator callbacks to the ThrowingConsumer
 * interface. The kind code fixed at construction picks the callback, and accept casts the incoming
 * object to the type that callback takes: a Throwable for kind 0, a List otherwise.
 */
package com.pspdfkit.internal.views.page;

import functional.ThrowingConsumer;

import java.util.List;

public final class CoordinatorConsumer implements ThrowingConsumer {
    public final int kind;
    public final AnnotationRenderingCoordinator coordinator;

    public CoordinatorConsumer(AnnotationRenderingCoordinator annotationRenderingCoordinator, int kind) {
        this.kind = kind;
        this.coordinator = annotationRenderingCoordinator;
    }

    @Override // functional.ThrowingConsumer
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                AnnotationRenderingCoordinator.reportRenderingError(coordinator, (Throwable) obj);
                break;
            case 1:
                AnnotationRenderingCoordinator.bringAnnotationViewsToFront(coordinator, (List) obj);
                break;
            // Any kind other than 0 or 1 ends up here, so an unexpected code is handled as an
            // overlay refresh rather than rejected.
            default:
                AnnotationRenderingCoordinator.onOverlayAnnotationsRefreshed(coordinator, (List) obj);
                break;
        }
    }
}
