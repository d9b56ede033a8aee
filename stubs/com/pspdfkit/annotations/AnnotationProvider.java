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

    /** The annotations of the pages whose PDF object numbers are in [objectNumbers], read when subscribed. */
    io.reactivex.rxjava3.core.Observable<List<Annotation>> getAnnotationsAsync(java.util.Collection<Integer> objectNumbers);
    List<Annotation> getAnnotations(java.util.Collection<Integer> objectNumbers);

    Annotation getAnnotation(int pageIndex, int objectNumber);

    List<Annotation> getAllAnnotationsOfType(java.util.EnumSet<AnnotationType> types);
    List<Annotation> getAllAnnotationsOfType(java.util.EnumSet<AnnotationType> types, int startPageIndex, int pageCount);
    io.reactivex.rxjava3.core.Observable<Annotation> getAllAnnotationsOfTypeAsync(java.util.EnumSet<AnnotationType> types);
    io.reactivex.rxjava3.core.Observable<Annotation> getAllAnnotationsOfTypeAsync(java.util.EnumSet<AnnotationType> types, int startPageIndex, int pageCount);

    /** Adds [annotation] to its page at drawing position [zIndex]. */
    void addAnnotationToPage(Annotation annotation, int zIndex);
    io.reactivex.rxjava3.core.Completable addAnnotationToPageAsync(Annotation annotation);
    io.reactivex.rxjava3.core.Completable addAnnotationToPageAsync(Annotation annotation, int zIndex);
    io.reactivex.rxjava3.core.Completable removeAnnotationFromPageAsync(Annotation annotation);

    Annotation createAnnotationFromInstantJson(String annotationJson);
    io.reactivex.rxjava3.core.Single<Annotation> createAnnotationFromInstantJsonAsync(String annotationJson);

    /** Moves the annotation at drawing position [fromZIndex] of page [pageIndex] to [toZIndex]. */
    void moveAnnotation(int pageIndex, int fromZIndex, int toZIndex);
    void moveAnnotation(Annotation annotation, int toZIndex);
    void moveAnnotation(Annotation annotation, AnnotationZIndexMove zIndexMove);
    io.reactivex.rxjava3.core.Completable moveAnnotationAsync(int pageIndex, int fromZIndex, int toZIndex);
    io.reactivex.rxjava3.core.Completable moveAnnotationAsync(Annotation annotation, int toZIndex);
    io.reactivex.rxjava3.core.Completable moveAnnotationAsync(Annotation annotation, AnnotationZIndexMove zIndexMove);
    io.reactivex.rxjava3.core.Single<Integer> getZIndexAsync(Annotation annotation);

    void addAppearanceStreamGenerator(com.pspdfkit.annotations.appearance.AppearanceStreamGenerator generator);
    /** Adds [generator], asked before the others when [addFirst]. */
    void addAppearanceStreamGenerator(com.pspdfkit.annotations.appearance.AppearanceStreamGenerator generator, boolean addFirst);
    void removeAppearanceStreamGenerator(com.pspdfkit.annotations.appearance.AppearanceStreamGenerator generator);

    /** The replies to [annotation] (direct ones, or the whole thread flattened). */
    List<Annotation> getAnnotationReplies(Annotation annotation);
    List<Annotation> getFlattenedAnnotationReplies(Annotation annotation);
    io.reactivex.rxjava3.core.Single<List<Annotation>> getAnnotationRepliesAsync(Annotation annotation);
    io.reactivex.rxjava3.core.Single<List<Annotation>> getFlattenedAnnotationRepliesAsync(Annotation annotation);

    /** The review states set on [annotation], oldest first, and their summary as seen by [user]. */
    void appendAnnotationState(Annotation annotation, com.pspdfkit.annotations.note.AnnotationStateChange stateChange);
    io.reactivex.rxjava3.core.Completable appendAnnotationStateAsync(Annotation annotation, com.pspdfkit.annotations.note.AnnotationStateChange stateChange);
    List<com.pspdfkit.annotations.note.AnnotationStateChange> getReviewHistory(Annotation annotation);
    io.reactivex.rxjava3.core.Single<List<com.pspdfkit.annotations.note.AnnotationStateChange>> getReviewHistoryAsync(Annotation annotation);
    com.pspdfkit.annotations.note.AnnotationReviewSummary getReviewSummary(Annotation annotation, String user);
    io.reactivex.rxjava3.core.Maybe<com.pspdfkit.annotations.note.AnnotationReviewSummary> getReviewSummaryAsync(Annotation annotation, String user);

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
