/*
 * Wraps one annotation and its provider as a Callable, so that one of four static
 * AnnotationProviderImpl operations can run later, for example on an executor. The int passed last
 * to the constructor picks the operation.
 */
package com.pspdfkit.internal.annotations;

import com.pspdfkit.annotations.Annotation;

import java.util.concurrent.Callable;

public final class AnnotationProviderCallable implements Callable {
    public final int kind;

    public final AnnotationProviderImpl provider;

    public final Annotation annotation;

    @Override
    public final Object call() {
        // Kinds 0, 1 and 2 each select one call. Any other value, not only 3, falls through to
        // submitAnnotationCall.
        switch (this.kind) {
            case 0:
                return AnnotationProviderImpl.prepareAnnotationCall(this.provider, this.annotation);
            case 1:
                return AnnotationProviderImpl.executeAnnotationCall(this.provider, this.annotation);
            case 2:
                return AnnotationProviderImpl.finishAnnotationCall(this.provider, this.annotation);
            default:
                return AnnotationProviderImpl.submitAnnotationCall(this.provider, this.annotation);
        }
    }

    public AnnotationProviderCallable(AnnotationProviderImpl annotationProviderImpl, Annotation annotation, int i) {
        this.kind = i;
        this.provider = annotationProviderImpl;
        this.annotation = annotation;
    }
}
