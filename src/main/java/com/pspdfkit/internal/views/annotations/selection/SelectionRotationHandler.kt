package com.pspdfkit.internal.views.annotations.selection

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.internal.utilities.MathUtils
import com.pspdfkit.internal.views.annotations.AnnotationSelectionLayout
import com.pspdfkit.internal.views.annotations.AnnotationSelectionLayout.ScaleHandle
import com.pspdfkit.internal.views.annotations.AnnotationView
import com.pspdfkit.internal.views.annotations.RenderedAnnotationView
import com.pspdfkit.utils.Size
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Handles rotating the selected annotation and laying out the scale handles around it.
 */
internal class SelectionRotationHandler(private val annotationSelectionLayout: AnnotationSelectionLayout) {
    /**
     * Stays 0 until applyTheme is called, so handles then sit right on the content edge.
     */
    private var scaleHandleRadius = 0

    /**
     * Some temporary variables for calculations.
     */
    private val reuseRect = Rect()

    private val visibleReuseRect = Rect()
    private val contentSizeReuse = RectF()
    private val inferredContentSizeReuse = RectF()

    /**
     * List of annotation views that the handler is currently operating on.
     */
    private var selectedViews: List<AnnotationView<Annotation>> = emptyList()

    /** Whether rotating the annotation also rotates the scale handle drawables. */
    private var rotationAffectsScaleHandleDrawables: Boolean = true

    /** Keep track of the current rotation of an [Annotation] that we modify but haven't persisted yet.  */
    private var currentRotation = Double.NaN

    /** Keep track of the [Annotation]s initial rotation while the user is rotating it.  */
    private var initialAnnotationRotation = Double.NaN

    /** Keep track of the initial touched point. We need to calculate relatively to this initial touched point. */
    private var initialTouchedRotation = Double.NaN

    /** The unrotated content acting as the basis for the rotation in viewspace. */
    private var scaledContentSize = RectF(0f, 0f, 0f, 0f)

    fun applyTheme(scaleHandleRadius: Int, rotationAffectsScaleHandleDrawables: Boolean) {
        this.scaleHandleRadius = scaleHandleRadius
        this.rotationAffectsScaleHandleDrawables = rotationAffectsScaleHandleDrawables
    }

    fun setSelectedViews(selectedViews: Array<AnnotationView<Annotation>>) {
        this.selectedViews = selectedViews.asList()

        // With several views selected, scaledContentSize keeps its previous value.
        if (selectedViews.size == 1) {
            scaledContentSize.set(getScaledContentSize(selectedViews[0]))
            applyInitialRotationToScaleHandleDrawables(selectedViews[0])
        }
    }

    /**
     * Gesture state is not reset here. Only applyChangesToAnnotation clears it.
     */
    fun clearSelectedViews() {
        this.selectedViews = emptyList()
        scaledContentSize.setEmpty()
    }

    fun onBoundingBoxChanged() {
        if (selectedViews.size == 1) {
            scaledContentSize.set(getScaledContentSize(selectedViews[0]))
        }
    }

    fun layoutScaleHandles(scaleHandleCenters: Map<ScaleHandle, Point>) {
        if (!isRotationSupported()) {
            // Can't currently rotate more than one annotation at a time or annotations that don't support rotation.
            return
        }

        val centerX = annotationSelectionLayout.measuredWidth / 2
        val centerY = annotationSelectionLayout.measuredHeight / 2
        val view = selectedViews[0]
        val annotation = view.annotation ?: return
        val rotation = getRotationInRad(annotation)
        val pageRotation = getPageRotation(annotation)

        val rect = scaledContentSize
        // Distance to the top edge is half the height, or half the width when the content size is
        // stored flipped.
        val horizontalOffset = if (annotation.internal.needsFlippedContentSize()) rect.width() else rect.height()
        val verticalOffset = if (annotation.internal.needsFlippedContentSize()) rect.height() else rect.width()

        // Calculate the rotation handles center. The rotation handle is always in the top center, so we can just
        // rotate its offset from the annotation's center by the rotation angle.
        val rx = centerX + (getRotationHandlePadding() + horizontalOffset / 2) * cos(rotation - Math.PI / 2)
        val ry = centerY + (getRotationHandlePadding() + horizontalOffset / 2) * sin(rotation - Math.PI / 2)
        scaleHandleCenters[ScaleHandle.ROTATION]?.set(rx.toInt(), ry.toInt())

        val rotatedCorners = getRotatedCorners(view)
        // For free text the handles follow the rotated corners, so they turn with the box. Other
        // annotations get the axis-aligned extent of the rotated corners.
        if (annotation is FreeTextAnnotation) {
            // Shift the corner assignment according to the page rotation.
            var pageRotationCornerOffset = RotationHelper.getPageRotationCornerOffset(pageRotation)
            scaleHandleCenters[ScaleHandle.TOP_LEFT]?.let {
                // Example: page rotation 90 gives offset 3, so TOP_LEFT takes corner 3 and
                // TOP_RIGHT takes corner 0.
                var cornerIndex = (pageRotationCornerOffset) % 4
                it.set(rotatedCorners[cornerIndex].x.toInt(), rotatedCorners[cornerIndex].y.toInt())
            }
            scaleHandleCenters[ScaleHandle.TOP_RIGHT]?.let {
                var cornerIndex = (pageRotationCornerOffset + 1) % 4
                it.set(rotatedCorners[cornerIndex].x.toInt(), rotatedCorners[cornerIndex].y.toInt())
            }
            scaleHandleCenters[ScaleHandle.BOTTOM_RIGHT]?.let {
                var cornerIndex = (pageRotationCornerOffset + 2) % 4
                it.set(rotatedCorners[cornerIndex].x.toInt(), rotatedCorners[cornerIndex].y.toInt())
            }
            scaleHandleCenters[ScaleHandle.BOTTOM_LEFT]?.let {
                var cornerIndex = (pageRotationCornerOffset + 3) % 4
                it.set(rotatedCorners[cornerIndex].x.toInt(), rotatedCorners[cornerIndex].y.toInt())
            }
        } else {
            // Min and max over the four rotated corners give the axis-aligned box that encloses
            // the rotated content.
            var minX = rotatedCorners[0].x
            var minY = rotatedCorners[0].y
            var maxX = rotatedCorners[0].x
            var maxY = rotatedCorners[0].y

            for (corner in rotatedCorners) {
                minX = minOf(corner.x, minX)
                minY = minOf(corner.y, minY)
                maxX = maxOf(corner.x, maxX)
                maxY = maxOf(corner.y, maxY)
            }
            scaleHandleCenters[ScaleHandle.TOP_LEFT]?.set(minX.toInt(), minY.toInt())
            scaleHandleCenters[ScaleHandle.TOP_RIGHT]?.set(maxX.toInt(), minY.toInt())
            scaleHandleCenters[ScaleHandle.BOTTOM_LEFT]?.set(minX.toInt(), maxY.toInt())
            scaleHandleCenters[ScaleHandle.BOTTOM_RIGHT]?.set(maxX.toInt(), maxY.toInt())
        }

        val sideHandleXOffset = (horizontalOffset / 2 + scaleHandleRadius) * cos(rotation - Math.PI / 2)
        val sideHandleYOffset = (horizontalOffset / 2 + scaleHandleRadius) * sin(rotation - Math.PI / 2)
        scaleHandleCenters[ScaleHandle.TOP_CENTER]?.set((centerX + sideHandleXOffset).toInt(), (centerY + sideHandleYOffset).toInt())
        scaleHandleCenters[ScaleHandle.BOTTOM_CENTER]?.set((centerX - sideHandleXOffset).toInt(), (centerY - sideHandleYOffset).toInt())

        // This axis is perpendicular to the top/bottom axis, so no PI/2 shift is applied.
        val sideHandleXOffsetFipped = (scaleHandleRadius + verticalOffset / 2) * cos(rotation)
        val sideHandleYOffsetFlipped = (scaleHandleRadius + verticalOffset / 2) * sin(rotation)
        scaleHandleCenters[ScaleHandle.CENTER_LEFT]?.set((centerX - sideHandleXOffsetFipped).toInt(), (centerY - sideHandleYOffsetFlipped).toInt())
        scaleHandleCenters[ScaleHandle.CENTER_RIGHT]?.set((centerX + sideHandleXOffsetFipped).toInt(), (centerY + sideHandleYOffsetFlipped).toInt())
    }

    fun drawRotatedBoundingBox(canvas: Canvas, boundingBoxPaint: Paint) {
        if (!isRotationSupported()) {
            return
        }

        val cornerPoints = getRotatedCorners(selectedViews[0])

        // Draw all four lines of the rotated (oriented) bounding box rect.
        for ((index, cornerPoint) in cornerPoints.withIndex()) {
            // Corners are ordered TL, TR, BR, BL, so neighbours form edges. The modulo closes the
            // last edge from BL back to TL.
            val nextCornerPoint = cornerPoints[(index + 1) % cornerPoints.size]
            canvas.drawLine(cornerPoint.x, cornerPoint.y, nextCornerPoint.x, nextCornerPoint.y, boundingBoxPaint)
        }
    }

    /**
     * Sets [out] to the unrotated content rect, extended by the scale handle radius and centered in a layout
     * of the given size.
     */
    fun getContentRect(out: Rect, annotationSelectionLayoutWidth: Int, annotationSelectionLayoutHeight: Int) {
        val centerX = annotationSelectionLayoutWidth / 2
        val centerY = annotationSelectionLayoutHeight / 2

        // Subtracting PI puts the angle in the third quadrant, so deltaX and deltaY are negative
        // and out becomes center minus/plus the half extents. Example: 100x40 content with radius
        // 10 gives (cx-60, cy-30, cx+60, cy+30); toInt truncation may shave one pixel.
        val angle = atan2(
            (scaledContentSize.height() / 2) + scaleHandleRadius.toDouble(),
            (scaledContentSize.width() / 2) + scaleHandleRadius.toDouble()) - PI

        val distance = sqrt((scaledContentSize.width() / 2 + scaleHandleRadius.toDouble()).pow(2.0) + (scaledContentSize.height() / 2 + scaleHandleRadius.toDouble()).pow(2.0))
        val deltaX = (distance * cos(angle)).toInt()
        val deltaY = (distance * sin(angle)).toInt()
        out.set(centerX + deltaX, centerY + deltaY, centerX - deltaX, centerY - deltaY)
    }

    /**
     * @return Whether exactly one annotation is selected and it supports rotation.
     */
    fun isRotationSupported(): Boolean {
        return selectedViews.size == 1 && (selectedViews.getOrNull(0)?.annotation?.isUiRotationSupported
            ?: false)
    }

    /**
     * Rotates the selected annotation so that it follows the touch position of [event] around its center.
     */
    fun rotateAnnotationTo(event: MotionEvent?) {
        if (event == null) {
            return
        }

        if (!isRotationSupported()) {
            return
        }

        // Calculate angle between relative to center.
        val bounds = visibleReuseRect
        // The center is the layout's center in its parent's coordinates, so event must be given in
        // that same space.
        bounds.set(annotationSelectionLayout.left, annotationSelectionLayout.top, annotationSelectionLayout.right, annotationSelectionLayout.bottom)
        val center = Point(bounds.centerX(), bounds.centerY())
        val rdx = event.x - center.x
        val rdy = event.y - center.y

        // atan2 returns -PI..PI. With y pointing down, increasing angles turn clockwise on screen.
        val angle = atan2(rdy.toDouble(), rdx.toDouble())

        val view = selectedViews[0]
        val annotation = view.annotation ?: return

        // Without a prior ACTION_DOWN both baselines stay NaN, so currentRotation becomes NaN and
        // applyChangesToAnnotation later does nothing.
        if (event.action == MotionEvent.ACTION_DOWN) {
            initialAnnotationRotation = Math.toRadians(annotation.internal.rotation.toDouble())
            initialTouchedRotation = angle
        }

        // Example: annotation at 30 degrees, touch down at angle 0, drag to PI/2. currentRotation
        // becomes 120 degrees, in radians.
        currentRotation = angle - initialTouchedRotation + initialAnnotationRotation
        val rotationInRad = currentRotation

        // The content size is stored once, so later reads return it instead of inferring it from
        // the bounding box.
        if (annotation.internal.getContentSize(contentSizeReuse) == null) {
            annotation.setContentSize(getContentSize(annotation), true)
        }

        // The view is rotated until the changes are applied to the annotation.
        val rotation = Math.toDegrees(rotationInRad - initialAnnotationRotation).toFloat()
        view.asView().rotation = rotation

        // If rotationAffectsScaleHandleDrawables is false we'll keep the scale handle drawables at the initial rotation.
        if (rotationAffectsScaleHandleDrawables) {
            annotationSelectionLayout.setScaleHandleDrawableRotation(rotation)
        }
        annotationSelectionLayout.layoutHandles()
        annotationSelectionLayout.invalidate()

        scaledContentSize.set(getScaledContentSize(view))
    }

    /**
     * Applies the current changes to the [AnnotationView] that was passed in. Then cleans up.
     * @return true if anything changed, false otherwise.
     */
    fun <T : Annotation?> applyChangesToAnnotation(child: AnnotationView<T>): Boolean {
        // NaN means no rotation happened since the last apply, so nothing is written.
        if (currentRotation.isNaN()) {
            return false
        }

        val annotation = child.annotation ?: return false

        val rawContentSize = getContentSize(annotation)
        rawContentSize.sort()
        val boundingBox = annotation.boundingBox
        boundingBox.sort()
        val pageRotation = getPageRotation(annotation)

        val rotation = annotation.internal.rotation
        // Example: 100x40 content at 90 degrees rotates to 40x100. An 80x200 box then gives
        // scaleFactor min(2, 2) = 2.
        val rotatedRectSize = MathUtils.getRotatedSize(Size(rawContentSize.width(), rawContentSize.height()), (rotation + pageRotation).toFloat())
        val scaleFactor = minOf(boundingBox.width() / rotatedRectSize.width,
            boundingBox.height() / rotatedRectSize.height)

        if (annotation.type == AnnotationType.FREETEXT) {
            // Free text annotations take the rotation through their own rotation property.
            (annotation as FreeTextAnnotation).rotation = Math.toDegrees(currentRotation).toInt()
        } else {
            // toInt truncates toward zero and the result is not normalized, so 2.1 rad is stored
            // as 120 and negative angles stay negative.
            annotation.internal.rotation = Math.toDegrees(currentRotation).toInt()
            annotation.internal.adjustBoundsForRotation(scaleFactor)
        }

        if (rotationAffectsScaleHandleDrawables) {
            // The new rotation becomes the drawables' baseline, matching the view rotation reset
            // below.
            annotationSelectionLayout.setScaleHandleDrawableInitialRotation(Math.toDegrees(currentRotation).toFloat())
        }

        // Instead of resetting it immediately refresh bounding box and reset transformations after rendering is finished.
        if (child is RenderedAnnotationView) {
            val renderedAnnotationView = child as RenderedAnnotationView
            renderedAnnotationView.setRefreshBoundingBoxAfterRendering(true)
            // The listener removes itself, so the reset runs once, after the first render that
            // follows this change.
            renderedAnnotationView.onRenderedListener = RenderedAnnotationView.OnRenderedListener {
                child.rotation = 0f
                renderedAnnotationView.setRefreshBoundingBoxAfterRendering(false)
                renderedAnnotationView.onRenderedListener = null
            }
        } else {
            child.asView().rotation = 0f
        }

        child.refresh()

        // Cleanup rotation transformations.
        currentRotation = Double.NaN // reset touch state to default value
        initialAnnotationRotation = Double.NaN
        initialTouchedRotation = Double.NaN

        return true
    }

    private fun applyInitialRotationToScaleHandleDrawables(view: AnnotationView<*>) {
        // A view without an annotation throws here. The drawables start at the stored rotation
        // with a zero live delta.
        val annotation = view.annotation ?: throw IllegalArgumentException("annotationView isn't bound to an annotation.")

        annotationSelectionLayout.setScaleHandleDrawableInitialRotation(annotation.internal.rotation.toFloat())
        annotationSelectionLayout.setScaleHandleDrawableRotation(0f)
    }

    private fun getRotatedCorners(annotationView: AnnotationView<*>): List<PointF> {
        val annotation = annotationView.annotation ?: throw IllegalArgumentException("annotationView isn't bound to an annotation.")

        val cx: Int = annotationSelectionLayout.width / 2
        val cy: Int = annotationSelectionLayout.height / 2

        val rotationRad = getRotationInRad(annotation)
        val pageRot = getPageRotation(annotation)
        // Page rotation is added so the corners match the on-screen orientation.
        val angle = Math.toRadians(pageRot.toDouble()) + rotationRad
        val rect = scaledContentSize
        val distance = sqrt((rect.width() / 2.0 + scaleHandleRadius).pow(2.0) + (rect.height() / 2.0 + scaleHandleRadius).pow(2.0))
        // Example: 100x40 content, radius 10, no rotation. deltaAngle = atan2(30, 60) ≈ 0.4636 and
        // distance ≈ 67.08. The first corner lands at (-60, -30) and the second at (60, -30).
        val deltaAngle = atan2(rect.height() / 2.0 + scaleHandleRadius, rect.width() / 2.0 + scaleHandleRadius)

        // Offset of the first corner from the center; the third corner mirrors it.
        var x: Double = angle - PI + deltaAngle
        val deltaX = (distance * cos(x)).toFloat()
        val deltaY = (distance * sin(x)).toFloat()

        // Offset of the second corner from the center; the fourth corner mirrors it.
        x = angle - deltaAngle
        val secondDeltaX = (distance * cos(x)).toFloat()
        val secondDeltaY = (distance * sin(x)).toFloat()

        // We gonna return sorted corners[TL, TR, BR, BL]
        return listOf(
            PointF((cx + deltaX), (cy + deltaY)),
            PointF((cx + secondDeltaX), (cy + secondDeltaY)),
            PointF((cx - deltaX), (cy - deltaY)),
            PointF((cx - secondDeltaX), (cy - secondDeltaY)))
    }

    /**
     * @return The annotation's content size, or one inferred from its bounding box if none is set.
     */
    private fun getContentSize(annotation: Annotation): RectF {
        val contentSize = annotation.internal.getContentSize(inferredContentSizeReuse)
        // Callers sort and resize the returned rect in place.
        return contentSize ?: RotationHelper.inferContentSizeForAnnotation(annotation)
    }

    private fun getPageRotation(annotation: Annotation): Int {
        return annotation.internal.pageRotation
    }

    private fun getRotationInRad(annotation: Annotation): Double {
        // While a gesture is active, the live value in radians overrides the stored degrees.
        return if (currentRotation.isNaN()) Math.toRadians(annotation.internal.rotation.toDouble()) else currentRotation
    }

    private fun getScaledContentSize(annotationView: AnnotationView<*>): RectF {
        val annotation = annotationView.annotation ?: throw IllegalArgumentException("annotationView isn't bound to an annotation.")

        val rawContentSize = getContentSize(annotation)
        rawContentSize.sort()
        // reuseRect is reused and overwritten on every call.
        val unscaledBoundingBoxSize = annotationSelectionLayout.getChildBoundingBox(annotationView.asView(), reuseRect)
        unscaledBoundingBoxSize.sort()
        val rotatedRectSize = MathUtils.getRotatedSize(Size(rawContentSize.width(), rawContentSize.height()), (annotation.internal.rotation + getPageRotation(annotation)).toFloat())
        // The scale makes the rotated content fit the child's bounding box on its tighter axis.
        val scaleFactor = minOf(unscaledBoundingBoxSize.width() / rotatedRectSize.width,
            unscaledBoundingBoxSize.height() / rotatedRectSize.height)

        // Scale the unrotated content size so that its rotated version fits the child's bounding box.
        rawContentSize.set(0f, 0f, rawContentSize.width() * scaleFactor, rawContentSize.height() * scaleFactor)
        return rawContentSize
    }

    /**
     * @return The distance of the rotation handle from the edge of the content, or 0 if rotation isn't supported.
     */
    private fun getRotationHandlePadding(): Int {
        // Example: radius 10 gives a padding of 60.
        return if (isRotationSupported()) (scaleHandleRadius * ROTATION_HANDLE_SIZE).toInt() else 0
    }

    companion object {
        /**
         * Multiple of the scale handle radius by which the rotation handle is placed away from the content.
         */
        const val ROTATION_HANDLE_SIZE: Float = 6f
    }
}
