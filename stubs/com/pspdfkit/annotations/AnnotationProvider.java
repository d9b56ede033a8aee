// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.annotations.AnnotationProvider (a document's annotations).
package com.pspdfkit.annotations;

import java.util.List;

public interface AnnotationProvider {
    List<Annotation> getAnnotations(int pageIndex);

    /** The annotations of page [pageIndex], read when subscribed. */
    default io.reactivex.rxjava3.core.Observable<List<Annotation>> getAnnotationsAsync(int pageIndex) {
        return io.reactivex.rxjava3.core.Observable.fromCallable(() -> getAnnotations(pageIndex));
    }
    void addAnnotationToPage(Annotation annotation);
    void removeAnnotationFromPage(Annotation annotation);
    boolean hasUnsavedChanges();

    /** The annotation's place in its page's drawing order (0 = drawn first, at the bottom). */
    int getZIndex(Annotation annotation);

    /** The annotation of page [pageIndex] with the given uuid, or nothing. */
    io.reactivex.rxjava3.core.Maybe<Annotation> getAnnotationAsync(int pageIndex, String uuid);

    /** The annotation of page [pageIndex] with the given PDF object number, or nothing. */
    io.reactivex.rxjava3.core.Maybe<Annotation> getAnnotationAsync(int pageIndex, int objectNumber);

    void addOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener);
    void removeOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener);

    /** Told when an annotation of the document is created, changed, removed or re-ordered. */
    interface OnAnnotationUpdatedListener {
        void onAnnotationCreated(Annotation annotation);
        void onAnnotationUpdated(Annotation annotation);
        void onAnnotationRemoved(Annotation annotation);
        void onAnnotationZOrderChanged(int pageIndex, List<Annotation> oldOrder, List<Annotation> newOrder);
    }
}
