package com.pspdfkit.internal.annotations.clipboard

import android.graphics.PointF
import com.pspdfkit.annotations.Annotation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * This clipboard manager accepts a list of annotations to be copied to its internal clipboard.
 * It then can paste those annotations to a specific page, either at a given position or
 * at the position they were cut or copied from.
 */
interface CopyPasteManager {
    /**
     * Copies an annotation to the local clipboard. From there the annotation can be pasted
     * to other locations in the document.
     *
     * @param annotation The annotation object to store in the local clipboard.
     * @return `true` if the copying completed successfully, `false` otherwise.
     */
    fun copyAnnotation(annotation: Annotation): Boolean

    /**
     * Async version of [CopyPasteManager.copyAnnotation].
     */
    fun copyAnnotationAsync(annotation: Annotation): Completable

    /**
     * Copies a list of annotations to the local clipboard. From there the annotations can be
     * pasted to other locations in the document.
     *
     * @param annotations A list of the annotation objects to store in the local clipboard.
     * @return `true` if the copying completed successfully, `false` otherwise.
     */
    fun copyAnnotations(annotations: List<Annotation>): Boolean

    /**
     * Async version of [CopyPasteManager.copyAnnotations].
     */
    fun copyAnnotationsAsync(annotations: List<Annotation>): Completable

    /**
     * Cuts an annotation, placing it in the local clipboard. From there, the annotation can be
     * pasted to other locations in the document.
     *
     * @param annotation The annotation object to store in the local clipboard.
     * @return `true` if the cutting completed successfully, `false` otherwise.
     */
    fun cutAnnotation(annotation: Annotation): Boolean

    /**
     * Async version of [CopyPasteManager.cutAnnotation].
     */
    fun cutAnnotationAsync(annotation: Annotation): Completable

    /**
     * Cuts a list of annotations, placing them in the local clipboard. From there, the annotations
     * can be pasted to other locations in the document.
     *
     * @param annotations A list of the annotation objects to store in the local clipboard.
     * @return `true` if the cutting completed successfully, `false` otherwise.
     */
    fun cutAnnotations(annotations: List<Annotation>): Boolean

    /**
     * Async version of [CopyPasteManager.cutAnnotations].
     */
    fun cutAnnotationsAsync(annotations: List<Annotation>): Completable

    /**
     * Pastes the annotations (from the local clipboard) to the same position they were copied from.
     *
     * @param pageIndex The page index to paste the annotations to.
     * @return A list of the pasted annotations or `null` on failure.
     */
    fun pasteAnnotations(pageIndex: Int): List<Annotation>?

    /**
     * Async version of [CopyPasteManager.pasteAnnotations].
     */
    fun pasteAnnotationsAsync(pageIndex: Int): Maybe<List<Annotation>>

    /**
     * Pastes the annotations (from the local clipboard) to a new position.
     *
     * @param pageIndex The page index to paste the annotations to.
     * @param pagePosition The new position to paste the annotations to.
     * @return A list of the pasted annotations or `null` on failure.
     */
    fun pasteAnnotations(pageIndex: Int, pagePosition: PointF): List<Annotation>?

    /**
     * Async version of pasting the annotations (from the local clipboard) to a new position.
     *
     * @param pageIndex The page index to paste the annotations to.
     * @param pagePosition The new position to paste the annotations to.
     */
    fun pasteAnnotationsAsync(pageIndex: Int, pagePosition: PointF): Maybe<List<Annotation>>

    /**
     * Returns true if it is possible to paste annotations. This depends on the current state of
     * the clipboard, if it contains any annotation data.
     *
     * @return `true` if pasting is possible, `false` otherwise.
     */
    fun canPasteAnnotations(): Boolean
}
