// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.undo.annotations.AnnotationPropertyEditRecorder
// (records the property changes of one annotation between start and stop as undoable edits). The stand-in
// annotation reports no property changes, so there is nothing to record.
package com.pspdfkit.internal.undo.annotations;

import com.pspdfkit.annotations.Annotation;

public final class AnnotationPropertyEditRecorder {
    private final Annotation annotation;
    private final OnEditRecordedListener listener;
    private boolean recording;

    private AnnotationPropertyEditRecorder(Annotation annotation, OnEditRecordedListener listener) {
        this.annotation = annotation;
        this.listener = listener;
    }

    public static AnnotationPropertyEditRecorder forAnnotation(Annotation annotation, OnEditRecordedListener listener) {
        return new AnnotationPropertyEditRecorder(annotation, listener);
    }

    /** One recorder over several annotations (the stand-in records nothing for any of them). */
    public static AnnotationPropertyEditRecorder forAnnotations(java.util.List<Annotation> annotations, OnEditRecordedListener listener) {
        return new AnnotationPropertyEditRecorder(annotations.isEmpty() ? null : annotations.get(0), listener);
    }

    public void startRecording() { recording = true; }

    public void stopRecording() { recording = false; }
}
