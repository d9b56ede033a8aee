/*
 * EditMode describes one gesture on the selection: a plain drag, a move of an edit handle by
 * index, or a scale through a ScaleHandle with the opposite sides locked. When it is built, it
 * snapshots each given annotation's bounding box and minimum resize size, keyed by objectNumber,
 * so getOriginalBoundingBox and getMinSize later return values from the start of the gesture.
 * Instances come from the companion factories or the public index constructor, and snappedDeltaX
 * and snappedDeltaY stay mutable afterwards.
 */
package com.pspdfkit.internal.views.annotations

import android.graphics.RectF
import android.util.SparseArray
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.views.annotations.AnnotationSelectionLayout.ScaleHandle
import com.pspdfkit.utils.Size

/**
 * The primary constructor is private, so the handle and the lock flags are set only through the
 * factories and secondary constructors.
 */
internal class EditMode private constructor(val editModeHandle: EditModeHandle, val lockTop: Boolean,
                                            val lockRight: Boolean, val lockLeft: Boolean, val lockBottom: Boolean,
                                            val selectionBoundingBox: RectF,
                                            val annotations: List<Annotation>) {

    class OriginalAnnotationBoundingBox(val originalBoundingBox: RectF, val minSizeForResizing: Size)

    /**
     * A second annotation with the same objectNumber overwrites the earlier entry.
     */
    private val originalBoundingBoxes: SparseArray<OriginalAnnotationBoundingBox>

    /**
     * EditModeHandle() has no scale handle and editHandle -1, so isScaleOrEditHandleSet returns
     * false for a mode built this way.
     */
    private constructor(lockTop: Boolean, lockRight: Boolean, lockLeft: Boolean, lockBottom: Boolean,
                        selectionBoundingBox: RectF, annotations: List<Annotation>)
            : this(EditModeHandle(), lockTop, lockRight, lockLeft, lockBottom, selectionBoundingBox, annotations)

    private constructor(touchedScaleHandle: ScaleHandle, lockTop: Boolean, lockRight: Boolean, lockLeft: Boolean,
                        lockBottom: Boolean, selectionBoundingBox: RectF, annotations: List<Annotation>)
            : this(EditModeHandle(touchedScaleHandle), lockTop, lockRight, lockLeft, lockBottom,
            selectionBoundingBox, annotations)

    /**
     * No annotations are passed, so getMinSize and getOriginalBoundingBox return null for every
     * annotation.
     */
    constructor(editHandleIndex: Int, lockTop: Boolean, lockRight: Boolean, lockLeft: Boolean,
                lockBottom: Boolean, selectionBoundingBox: RectF)
            : this(EditModeHandle(null, editHandleIndex), lockTop, lockRight, lockLeft, lockBottom,
            selectionBoundingBox, emptyList())

    /**
     * Both deltas start at zero and are left out of equals.
     */
    var snappedDeltaX = 0f
    var snappedDeltaY = 0f

    init {
        originalBoundingBoxes = SparseArray()
        for (annotation in annotations) {
            val originalBoundingBox = annotation.boundingBox
            // The RectF copy is made before calculateMinSizeForAnnotationResize sorts the rect
            // passed to it, so the stored box keeps the annotation's edge order.
            originalBoundingBoxes.put(annotation.objectNumber, OriginalAnnotationBoundingBox(
                    RectF(originalBoundingBox),
                    calculateMinSizeForAnnotationResize(annotation, originalBoundingBox)))
        }
    }

    /**
     * Returns null for an annotation that was not in the list at construction.
     */
    fun getMinSize(annotation: Annotation): Size? {
        return originalBoundingBoxes[annotation.objectNumber]?.minSizeForResizing
    }

    fun getOriginalBoundingBox(annotation: Annotation): RectF? {
        return originalBoundingBoxes[annotation.objectNumber]?.originalBoundingBox
    }

    fun isScaleOrEditHandleSet(): Boolean {
        // -1 is the EditModeHandle default for "no edit handle".
        return editModeHandle.scaleHandle != null || editModeHandle.editHandle != -1
    }

    /**
     * Selection box, annotations and snapped deltas are ignored, so two scale modes for the same
     * handle are equal even for different selections.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is EditMode) {
            return false
        }
        return other.lockBottom == lockBottom &&
                other.lockLeft == lockLeft &&
                other.lockRight == lockRight &&
                other.lockTop == lockTop &&
                other.editModeHandle == editModeHandle
    }


    companion object {
        @JvmStatic
        fun drag(): EditMode {
            // No locks, an empty box and no annotations.
            return EditMode(false, false, false, false, RectF(), emptyList())
        }

        fun editWithHandle(editHandleIndex: Int): EditMode {
            return EditMode(editHandleIndex, false, false, false, false, RectF())
        }

        /** Locks the sides opposite to the touched scale handle. */
        fun scaleWithHandle(touchedScaleHandle: ScaleHandle, selectionBoundingBox: RectF, annotations: List<Annotation>): EditMode {
            // Each true flag keeps that edge fixed. For example, TOP_LEFT locks bottom and right,
            // so only the top and left edges move.
            var lockTop = false
            var lockRight = false
            var lockLeft = false
            var lockBottom = false

            when (touchedScaleHandle) {
                ScaleHandle.TOP_LEFT -> {
                    lockBottom = true
                    lockRight = true
                }
                // A center handle locks three sides, so only its own edge moves.
                ScaleHandle.TOP_CENTER -> {
                    lockRight = true
                    lockLeft = true
                    lockBottom = true
                }
                ScaleHandle.TOP_RIGHT -> {
                    lockLeft = true
                    lockBottom = true
                }
                ScaleHandle.CENTER_LEFT -> {
                    lockTop = true
                    lockRight = true
                    lockBottom = true
                }
                ScaleHandle.CENTER_RIGHT -> {
                    lockTop = true
                    lockLeft = true
                    lockBottom = true
                }
                ScaleHandle.BOTTOM_LEFT -> {
                    lockTop = true
                    lockRight = true
                }
                ScaleHandle.BOTTOM_CENTER -> {
                    lockTop = true
                    lockRight = true
                    lockLeft = true
                }
                ScaleHandle.BOTTOM_RIGHT -> {
                    lockTop = true
                    lockLeft = true
                }
                else -> {}
            }
            return EditMode(touchedScaleHandle, lockTop, lockRight, lockLeft, lockBottom, selectionBoundingBox, annotations)
        }

        /**
         * Clamps the annotation's minimum size to its current size. With a minimum of 20x20 and a
         * box of 10x40, the result is 10x20.
         */
        fun calculateMinSizeForAnnotationResize(annotation: Annotation, bbox: RectF): Size {
            // sort() swaps edges so width() and height() are not negative. It mutates the rect
            // passed in.
            bbox.sort()
            val minSize = annotation.getMinimumSize()
            val minWidth = if (minSize.width > bbox.width()) bbox.width() else minSize.width
            val minHeight = if (minSize.height > bbox.height()) bbox.height() else minSize.height
            return Size(minWidth, minHeight)
        }
    }
}
