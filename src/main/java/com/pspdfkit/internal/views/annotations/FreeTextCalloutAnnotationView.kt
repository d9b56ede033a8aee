/*
 * Shows a free-text callout annotation as an edit-text view stacked over a shape view that draws
 * the callout, both children of the scalable free-text view. Measuring and layout stretch the
 * shape view over the whole view. The edit text gets the text rect, placed after the annotation's
 * left and top text insets, with width and height swapped for a 90 or 270 degree rotation.
 * Page-view updates, recycling, refreshes, bounding-box refreshes and new annotations go to the
 * parent first and then to the shape view. Before the shape view is updated, its page rect is
 * copied from this view's own.
 */
package com.pspdfkit.internal.views.annotations

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.overlay.OverlayLayoutParams
import kotlin.math.ceil

internal class FreeTextCalloutAnnotationView(context: Context, document: PdfDocument, configuration: PdfConfiguration, annotationConfigurationRegistry: AnnotationConfigurationRegistry) : ScalableFreeTextAnnotationView(context, document, configuration, annotationConfigurationRegistry) {

    /**
     * Reused rect for the edit text bounds after rotation, so each layout pass doesn't allocate a
     * new rect.
     */
    private val rotatedEditTextRect = RectF()

    private val freeTextCallOutView: ShapeAnnotationView

    init {
        freeTextCallOutView = ShapeAnnotationView(context, configuration, null)
        // The callout view is a child of this view, so this view measures it and lays it out.
        addView(freeTextCallOutView)
    }

    override fun layoutChildren() {
        val annotation = annotation
        if (annotation != null) {
            val rotationDegree = annotation.rotation

            rotatedEditTextRect.set(editTextRect)
            // Only quarter turns that swap the axes change the bounds. For example, a 100x40 rect
            // centered at (50,20) and rotated by 90 becomes left 30, top -30, right 70, bottom 70.
            // At 0 or 180 degrees the bounds stay as they are.
            if (rotationDegree == 90 || rotationDegree == 270) {
                // Rotate the edit text rect around its center
                // based on the annotation rotation value.
                val matrix = Matrix()
                matrix.setRotate(rotationDegree.toFloat(), editTextRect.centerX(), editTextRect.centerY())
                matrix.mapRect(rotatedEditTextRect, editTextRect)
            }
            // toInt truncates the rotated bounds, while measureChildren rounds the size up, so the
            // two can differ by a pixel.
            editTextView.layout(rotatedEditTextRect.left.toInt(), rotatedEditTextRect.top.toInt(), rotatedEditTextRect.right.toInt(), rotatedEditTextRect.bottom.toInt())
            // The callout shape fills the whole view, so it can draw lines outside the text box.
            freeTextCallOutView.layout(0, 0, width, height)
        }
    }

    override fun measureChildren() {
        //Shape annotation view matches the measure spec always
        freeTextCallOutView.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY))

        //measure edit text view, rounding its size up
        var editTextRectWidth = editTextRect.width()
        var editTextRectHeight = editTextRect.height()

        val rotationDegree = annotation?.rotation
        // Swaps the sizes so the measured size matches the rotated rect that layoutChildren lays
        // out. A null rotation, when there is no annotation, keeps the unswapped size.
        if (rotationDegree != null && rotationDegree == 90 || rotationDegree != null && rotationDegree == 270) {
            editTextRectWidth = editTextRect.height()
            editTextRectHeight = editTextRect.width()
        }

        // Rounding up keeps fractional sizes from clipping text: a width of 40.2 becomes 41.
        val editTextViewWidth = ceil(editTextRectWidth).toInt()
        val editTextViewHeight = ceil(editTextRectHeight).toInt()

        val widthSpec = View.MeasureSpec.makeMeasureSpec(editTextViewWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(editTextViewHeight, View.MeasureSpec.EXACTLY)

        editTextView.measure(widthSpec, heightSpec)
    }

    /**
     * editTextRect is reset only when the annotation has textInsets; otherwise it stays as it was.
     * Insets are in PDF units and are scaled to view units: a left inset of 4 at scale 2 gives
     * offset 8, so a 100-wide rect spans 8 to 108.
     */
    override fun offsetEditTextRect(textRectWidth: Float, textRectHeight: Float) {
        annotation?.let {
            val insets = it.textInsets
            if (insets != null) {
                val leftOffsetRequired = insets.left != 0f
                val topOffsetRequired = insets.top != 0f

                val leftOffset = if (leftOffsetRequired) {
                    insets.left * pdfToViewScale
                } else {
                    0f
                }

                val topOffset = if (topOffsetRequired) {
                    insets.top * pdfToViewScale
                } else {
                    0f
                }

                editTextRect.set(leftOffset, topOffset, leftOffset + textRectWidth, topOffset + textRectHeight)
            }
        }
    }

    override fun onPageViewUpdated(pdfToViewTransformation: Matrix, currentZoomScale: Float) {
        super.onPageViewUpdated(pdfToViewTransformation, currentZoomScale)

        // Both this view and the callout view must carry OverlayLayoutParams, or these casts
        // throw.
        val layoutParams = layoutParams as OverlayLayoutParams
        val calloutLayoutParams = freeTextCallOutView.layoutParams as OverlayLayoutParams
        // The screen rect is copied before updatePageRect, so the callout maps to the same area as
        // this view.
        calloutLayoutParams.pageRect.getScreenRect().set(layoutParams.pageRect.getScreenRect())
        calloutLayoutParams.pageRect.updatePageRect(pdfToViewTransformation)

        freeTextCallOutView.onPageViewUpdated(pdfToViewTransformation, currentZoomScale)
    }

    /**
     * Recycle, refresh, bounding-box refresh and annotation changes run on the parent first and
     * then on the callout view, keeping the two in step.
     */
    override fun recycle() {
        super.recycle()
        freeTextCallOutView.recycle()
    }

    override fun refresh() {
        super.refresh()
        freeTextCallOutView.refresh()
    }

    override fun refreshBoundingBox() {
        super.refreshBoundingBox()
        freeTextCallOutView.refreshBoundingBox()
    }

    override fun setAnnotation(annotation: FreeTextAnnotation) {
        super.setAnnotation(annotation)
        freeTextCallOutView.setAnnotation(annotation)
    }
}
