/*
 * Defers one flag-carrying call on an annotation as an Action2, aimed either at an
 * AnnotationProviderImpl or at an AudioRecordingControllerImpl. The target is kept as Object and
 * cast inside run according to the kind, so each caller must pair the kind with the matching
 * target type.
 */
package com.pspdfkit.internal.annotations;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.SoundAnnotation;
import com.pspdfkit.internal.audio.recording.AudioRecordingControllerImpl;

import functional.Action2;

public final class AnnotationRunnable implements Action2 {
    public final int kind;

    /**
     * Must be an AnnotationProviderImpl when kind is 0 and an AudioRecordingControllerImpl for any
     * other kind, or run throws ClassCastException.
     */
    public final Object target;

    public final Annotation annotation;

    public final boolean flag;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnnotationProviderImpl annotationProviderImpl = (AnnotationProviderImpl) this.target;
                Annotation annotation = this.annotation;
                boolean z = this.flag;
                AnnotationProviderImpl.applyAnnotationFlag(annotationProviderImpl, annotation, z);
                return;
            default:
                AudioRecordingControllerImpl audioRecordingControllerImpl = (AudioRecordingControllerImpl) this.target;
                // Every non-zero kind also needs the annotation to be a SoundAnnotation, or this
                // cast fails.
                SoundAnnotation soundAnnotation = (SoundAnnotation) this.annotation;
                boolean z2 = this.flag;
                AudioRecordingControllerImpl.updateSoundAnnotation(audioRecordingControllerImpl, soundAnnotation, z2);
                return;
        }
    }

    public AnnotationRunnable(Object obj, Annotation annotation, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.annotation = annotation;
        this.flag = z;
    }
}
