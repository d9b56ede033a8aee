/*
 * Defers a call on an AnnotationProviderImpl for one annotation at one index as an argument-free
 * Action2. The last constructor argument chooses between two static provider methods.
 */
package com.pspdfkit.internal.annotations;

import com.pspdfkit.annotations.Annotation;

import functional.Action2;

public final class AnnotationProviderTask implements Action2 {
    public final int kind;

    public final AnnotationProviderImpl provider;

    public final Annotation annotation;

    public final int index;

    @Override
    public final void run() {
        // Only kind 0 calls applyAnnotationAtIndex, and every other kind calls
        // updateAnnotationAtIndex.
        switch (this.kind) {
            case 0:
                AnnotationProviderImpl.applyAnnotationAtIndex(this.provider, this.annotation, this.index);
                return;
            default:
                AnnotationProviderImpl.updateAnnotationAtIndex(this.provider, this.annotation, this.index);
                return;
        }
    }

    /**
     * The index comes before the kind here, so (p, a, 2, 0) stores index 2 and kind 0.
     */
    public AnnotationProviderTask(AnnotationProviderImpl annotationProviderImpl, Annotation annotation, int i, int i2) {
        this.kind = i2;
        this.provider = annotationProviderImpl;
        this.annotation = annotation;
        this.index = i;
    }
}
