// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.PdfFragmentViewCoordinator (holds
// the views of a PdfFragment): the document view, once the fragment has made one.
package com.pspdfkit.internal.views;

import com.pspdfkit.internal.views.document.DocumentView;

public class PdfFragmentViewCoordinator {
    private DocumentView documentView;

    /** The fragment's document view, or null before it is made. */
    public DocumentView getDocumentView() {
        return documentView;
    }

    public void setDocumentView(DocumentView documentView) {
        this.documentView = documentView;
    }

    /** The fragment's views once they are made. */
    public static final class CoordinatedViews {
        private final DocumentView documentView;

        public CoordinatedViews(DocumentView documentView) { this.documentView = documentView; }

        public DocumentView getDocumentView() { return documentView; }
    }

    /** Runs once the fragment's views are made. */
    public interface OnViewsCreatedRunnable {
        void run(CoordinatedViews views);
    }

    /** Runs once the document view is ready. */
    public interface OnDocumentViewReadyRunnable {
        void run(DocumentView documentView);
    }

    public static void runDocumentViewReadyAction(OnDocumentViewReadyRunnable action, DocumentView documentView) {
        action.run(documentView);
    }

    /** The views were made: the coordinator keeps their document view. */
    public static void handleCoordinatedViews(PdfFragmentViewCoordinator coordinator, CoordinatedViews views) {
        coordinator.setDocumentView(views.getDocumentView());
    }

    /** Making the views failed: logged, the coordinator keeps no document view. */
    public static void handleViewsError(PdfFragmentViewCoordinator coordinator, Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDF.ViewCoordinator", error, "Could not create the fragment's views.");
    }
}
