// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.editor.AnnotationEditor (the editor shown for an
// annotation, e.g. a note's text, which tells a listener when it is closed). The stand-in has no
// editor views: it makes no editor for an annotation and restores none from saved state.
package com.pspdfkit.ui.editor;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.undo.annotations.OnEditRecordedListener;
import com.pspdfkit.ui.PdfFragment;

import io.reactivex.rxjava3.core.Maybe;

public class AnnotationEditor {
    /** Told when the editor is closed; deleted is true when the user removed the annotation's text. */
    public interface OnDismissedListener {
        void onAnnotationEditorDismissed(AnnotationEditor annotationEditor, boolean deleted);
    }

    private final Annotation annotation;
    private OnDismissedListener onDismissedListener;

    private AnnotationEditor(Annotation annotation) {
        this.annotation = annotation;
    }

    /** The editor for [annotation], or null when there is none: the stand-in has no editor views. */
    public static AnnotationEditor forAnnotation(Annotation annotation, PdfFragment fragment, OnEditRecordedListener onEditRecordedListener) {
        return null;
    }

    /** The editor saved in [fragment]'s state, or null: the stand-in never shows one, so none is saved. */
    public static AnnotationEditor restoreFromState(PdfFragment fragment, OnEditRecordedListener onEditRecordedListener) {
        return null;
    }

    public void setOnDismissedListener(OnDismissedListener onDismissedListener) {
        this.onDismissedListener = onDismissedListener;
    }

    /** Shows the editor: the stand-in has no editor views to show. */
    public void show(boolean animated) {
    }

    /** The edited annotation, looked up in [document]. */
    public Maybe<Annotation> getAnnotation(PdfDocument document) {
        return Maybe.just(annotation);
    }
}
