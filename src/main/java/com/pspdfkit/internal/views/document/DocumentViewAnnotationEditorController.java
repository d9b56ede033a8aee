/*
 * Opens annotation editors for the fragment and applies their outcome to the document view when
 * they are dismissed. Showing or restoring an editor attaches a dismissal listener. On dismissal
 * the listener looks up the edited annotation in the view's current document. If it is found, the
 * listener applies deletion if one was requested, syncs attached annotations to the native side
 * and tells the document view the annotation changed. The document view, fragment and
 * edit-recorded listener are fixed at construction and shared by every editor this controller
 * creates.
 */
package com.pspdfkit.internal.views.document;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.undo.annotations.OnEditRecordedListener;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.editor.AnnotationEditor;
import com.pspdfkit.utils.PdfLog;
import io.reactivex.rxjava3.internal.functions.Functions;

public class DocumentViewAnnotationEditorController implements AnnotationEditorController {
    private static final String LOG_TAG = "PSPDF.DVAnnotEditorCont";
    private final DocumentView documentView;
    private final PdfFragment fragment;
    private final OnEditRecordedListener onEditRecordedListener;

    /**
     * Inner class so it can reach the outer document view; a new instance is created for each
     * editor that is shown or restored.
     */
    public class OnAnnotationEditorDismissedListener implements AnnotationEditor.OnDismissedListener {
        private OnAnnotationEditorDismissedListener() {
        }

        public OnAnnotationEditorDismissedListener(int i) {
            this();
        }

        // Entry points used by the callback classes.
        public static void runApplyDismissal(OnAnnotationEditorDismissedListener onAnnotationEditorDismissedListener, boolean deleted, PdfDocument pdfDocument, Annotation annotation) {
            onAnnotationEditorDismissedListener.applyDismissal(deleted, pdfDocument, annotation);
        }

        /**
         * A deleted note is removed from its page, and if that page is laid out, its page editor's
         * selection is cleared. For any other type, deletion only nulls the contents and leaves
         * the annotation in place. Example: deleting a note on page 2 while page 2 is not laid out
         * still removes it, but skips the selection reset.
         */
        private void applyDismissal(boolean deleted, PdfDocument pdfDocument, Annotation annotation) {
            if (deleted) {
                if (annotation.getType() == AnnotationType.NOTE) {
                    pdfDocument.getAnnotationProvider().removeAnnotationFromPage(annotation);
                    PageLayout childWithPageIndex = DocumentViewAnnotationEditorController.this.documentView.getChildWithPageIndex(annotation.getPageIndex());
                    if (childWithPageIndex != null) {
                        childWithPageIndex.getPageEditor().clearSelection();
                    }
                } else {
                    annotation.setContents(null);
                }
            }
            // Unattached annotations are not synced to the native side, but the document view is
            // still notified below.
            if (annotation.isAttached()) {
                annotation.getInternal().syncPropertiesToNativeAnnotation();
            }
            DocumentViewAnnotationEditorController.this.documentView.notifyAnnotationHasChanged(annotation);
        }

        public static void runLogAnnotationNotFoundError(Throwable throwable) {
            logAnnotationNotFoundError(throwable);
        }

        private static void logAnnotationNotFoundError(Throwable throwable) {
            PdfLog.d(DocumentViewAnnotationEditorController.LOG_TAG, throwable, "Annotation to remove was not found!", new Object[0]);
        }

        @Override // com.pspdfkit.ui.editor.AnnotationEditor.OnDismissedListener
        public void onAnnotationEditorDismissed(AnnotationEditor annotationEditor, boolean deleted) {
            // With no document loaded, the dismissal is ignored. Otherwise a successful lookup
            // applies the result, an error is only logged, and an empty completion does nothing.
            InternalPdfDocument document = DocumentViewAnnotationEditorController.this.documentView.getDocument();
            if (document == null) {
                return;
            }
            annotationEditor.getAnnotation(document).subscribe(annotation -> runApplyDismissal(this, deleted, document, annotation), throwable -> runLogAnnotationNotFoundError(throwable), Functions.EMPTY_ACTION);
        }
    }

    public DocumentViewAnnotationEditorController(DocumentView documentView, PdfFragment pdfFragment, OnEditRecordedListener onEditRecordedListener) {
        this.documentView = documentView;
        this.fragment = pdfFragment;
        this.onEditRecordedListener = onEditRecordedListener;
    }

    public static DocumentView getDocumentView(DocumentViewAnnotationEditorController controller) {
        return controller.documentView;
    }

    /**
     * Re-creates an editor from saved fragment state, if there is one, and re-attaches a dismissal
     * listener so its outcome is still applied.
     */
    public void restoreAnnotationEditor() {
        AnnotationEditor restoreFromState = AnnotationEditor.restoreFromState(this.fragment, this.onEditRecordedListener);
        if (restoreFromState != null) {
            restoreFromState.setOnDismissedListener(new OnAnnotationEditorDismissedListener());
        }
    }

    @Override // com.pspdfkit.internal.views.document.AnnotationEditorController
    public void showAnnotationEditor(Annotation annotation, boolean animated) {
        AnnotationEditor forAnnotation = AnnotationEditor.forAnnotation(annotation, this.fragment, this.onEditRecordedListener);
        // A null editor means none is available for this annotation, so nothing is shown and no
        // listener is attached.
        if (forAnnotation == null) {
            return;
        }
        forAnnotation.setOnDismissedListener(new OnAnnotationEditorDismissedListener());
        forAnnotation.show(animated);
    }
}
