/*
 * Holds geometry helpers for rotating annotation selections: fixed corner and side scale-handle
 * lists, a content size inferred from the bounding box, and a corner offset derived from page
 * rotation. All members sit in the companion object, so callers need no instance and no state is
 * shared.
 */
package com.pspdfkit.internal.views.annotations.selection

import android.graphics.RectF
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.views.annotations.AnnotationSelectionLayout

internal class RotationHelper {
    companion object {
        /**
         * Listed clockwise starting at top-left.
         */
        @JvmStatic
        internal val cornerScaleHandles = listOf(
            AnnotationSelectionLayout.ScaleHandle.TOP_LEFT,
            AnnotationSelectionLayout.ScaleHandle.TOP_RIGHT,
            AnnotationSelectionLayout.ScaleHandle.BOTTOM_RIGHT,
            AnnotationSelectionLayout.ScaleHandle.BOTTOM_LEFT)

        @JvmStatic
        internal val sideScaleHandles = listOf(
            AnnotationSelectionLayout.ScaleHandle.TOP_CENTER,
            AnnotationSelectionLayout.ScaleHandle.CENTER_RIGHT,
            AnnotationSelectionLayout.ScaleHandle.BOTTOM_CENTER,
            AnnotationSelectionLayout.ScaleHandle.CENTER_LEFT)

        fun inferContentSizeForAnnotation(annotation: Annotation): RectF {
            val boundingBox = annotation.boundingBox
            // Sorting keeps width() and height() non-negative.
            boundingBox.sort()
            val rotationWithoutPageRotation = annotation.internal.rotation
            // For example, 270 + 180 = 450 becomes 90, which swaps the axes below.
            val totalRotation = (rotationWithoutPageRotation + annotation.internal.pageRotation) % 360

            var width: Float
            var height: Float
            // A quarter turn swaps axes: a 100x40 box at 90 yields width 40, height 100.
            if (totalRotation == 90 || totalRotation == 270) {
                width = boundingBox.height()
                height = boundingBox.width()
            } else {
                width = boundingBox.width()
                height = boundingBox.height()
            }

            // Only the size matters, so the origin is zero.
            return RectF(0f, 0f, width, height)
        }

        @JvmStatic
        fun getPageRotationCornerOffset(pageRotation: Int): Int {
            // Any other rotation, including 0, keeps offset 0.
            var rotationCornerOffset = 0
            // Index of the rotated corner that acts as the top-left corner for the given page rotation.
            when (pageRotation) {
                90 -> rotationCornerOffset = 3
                180 -> rotationCornerOffset = 2
                270 -> rotationCornerOffset = 1
            }
            return rotationCornerOffset
        }
    }
}
