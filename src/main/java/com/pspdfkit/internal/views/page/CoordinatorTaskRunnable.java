/*
 * Binds a coordinator to one of two argument-free coordinator tasks so it can be run later as an
 * Action2. Kind 0 refreshes dirty annotations, and any other kind clears the rendering-dirty flag.
 */
package com.pspdfkit.internal.views.page;

import functional.Action2;

public final class CoordinatorTaskRunnable implements Action2 {
    public final int kind;
    public final AnnotationRenderingCoordinator coordinator;

    public CoordinatorTaskRunnable(AnnotationRenderingCoordinator annotationRenderingCoordinator, int kind) {
        this.kind = kind;
        this.coordinator = annotationRenderingCoordinator;
    }

    @Override // functional.Action2
    public final void run() {
        switch (this.kind) {
            case 0:
                AnnotationRenderingCoordinator.refreshDirtyAnnotations(this.coordinator);
                return;
            default:
                AnnotationRenderingCoordinator.clearRenderingDirtyFlag(this.coordinator);
                return;
        }
    }
}
