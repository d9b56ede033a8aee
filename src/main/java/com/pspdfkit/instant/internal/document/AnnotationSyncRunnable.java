/*
 * Runs one of three static sync actions on an AnnotationSyncCoordinator, picked by an integer code
 * fixed at construction: 0 runs the primary action, 1 the secondary action, and any other value
 * the default action.
 */
package com.pspdfkit.instant.internal.document;

import functional.Action2;

public final class AnnotationSyncRunnable implements Action2 {
    public final int type;
    public final AnnotationSyncCoordinator coordinator;

    public AnnotationSyncRunnable(AnnotationSyncCoordinator annotationSyncCoordinator, int type) {
        this.type = type;
        this.coordinator = annotationSyncCoordinator;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                AnnotationSyncCoordinator.runDefaultSyncAction(this.coordinator);
                return;
            }
            case 1: {
                AnnotationSyncCoordinator.runSecondarySyncAction(this.coordinator);
                return;
            }
            // Case 0 has no body, so it leaves the switch and reaches the primary action call
            // below.
            case 0: 
        }
        AnnotationSyncCoordinator.runPrimarySyncAction(this.coordinator);
    }
}
