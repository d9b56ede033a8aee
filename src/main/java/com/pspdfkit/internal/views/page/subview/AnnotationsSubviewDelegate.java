/*
 * Adapts one object to three RxJava callback roles for AnnotationsSubview. As a Consumer it hands
 * a list to consumeAnnotations or consumeAnnotationsUpdate, as a Function it maps an annotation
 * through mapAnnotation, and as a Predicate it filters annotations through filterAnnotation; only
 * accept looks at callbackType.
 */
package com.pspdfkit.internal.views.page.subview;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import com.pspdfkit.annotations.Annotation;

import java.util.List;

// Routes stream callbacks to AnnotationsSubview; callbackType selects the consumer.
public final class AnnotationsSubviewDelegate implements Consumer, Predicate, Function {
    public final int callbackType;
    public final AnnotationsSubview subview;

    public AnnotationsSubviewDelegate(AnnotationsSubview annotationsSubview, int i) {
        this.callbackType = i;
        this.subview = annotationsSubview;
    }

    @Override // functional.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.callbackType) {
            case 0:
                // Type 0 passes the whole list on as the first set of annotations.
                AnnotationsSubview.consumeAnnotations(this.subview, (List) obj);
                break;
            // Any value other than 0 is treated as an update list.
            default:
                AnnotationsSubview.consumeAnnotationsUpdate(this.subview, (List) obj);
                break;
        }
    }

    @Override // functional.Mapper
    public final Object apply(Object obj) {
        return AnnotationsSubview.mapAnnotation(this.subview, (Annotation) obj);
    }

    @Override // functional.Condition
    public final boolean test(Object obj) {
        return AnnotationsSubview.filterAnnotation(this.subview, (Annotation) obj);
    }
}
