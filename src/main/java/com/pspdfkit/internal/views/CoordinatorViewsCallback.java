/*
 * Routes both outcomes of coordinated view creation back to one coordinator: errors arriving
 * through accept go to handleViewsError, and created views arriving through run go to
 * handleCoordinatedViews.
 */
package com.pspdfkit.internal.views;

import functional.ThrowingConsumer;

public final class CoordinatorViewsCallback
implements ThrowingConsumer,
PdfFragmentViewCoordinator.OnViewsCreatedRunnable {
    public final PdfFragmentViewCoordinator coordinator;

    public CoordinatorViewsCallback(PdfFragmentViewCoordinator pdfFragmentViewCoordinator) {
        this.coordinator = pdfFragmentViewCoordinator;
    }

    @Override
    public void accept(Object object) {
        // The consumed value is cast to Throwable, so this consumer fits only error callbacks.
        PdfFragmentViewCoordinator.handleViewsError(this.coordinator, (Throwable)object);
    }

    @Override
    public void run(PdfFragmentViewCoordinator.CoordinatedViews coordinatedViews) {
        PdfFragmentViewCoordinator.handleCoordinatedViews(this.coordinator, coordinatedViews);
    }
}
