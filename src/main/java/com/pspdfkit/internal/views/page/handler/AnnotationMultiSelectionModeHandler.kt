/*
 * Draws and tracks a drag rectangle that selects several annotations on one page at once. Entering
 * the mode binds the handler to a special mode view and its page layout, captures the PDF-to-view
 * matrix and registers as the selection presenter's multi-selection listener; exiting or recycling
 * removes that listener. The presenter reports started, changed and finished: started styles the
 * drawable and paint from the theme, changed recomputes the marked annotations, and finished hands
 * them to the page editor as its selection.
 */
package com.pspdfkit.internal.views.page.handler

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.configuration.theming.AnnotationThemeConfiguration
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.internal.utilities.ColorUtils
import com.pspdfkit.internal.utilities.TransformationUtils
import com.pspdfkit.internal.utilities.ViewUtils
import com.pspdfkit.internal.utilities.sortPdfRect
import com.pspdfkit.internal.views.annotations.AnnotationSelectionPresenter
import com.pspdfkit.internal.views.page.PageEditor
import com.pspdfkit.internal.views.page.PageLayout
import com.pspdfkit.internal.views.page.SpecialModeView
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import kotlin.math.roundToInt

internal class AnnotationMultiSelectionModeHandler(private val handler: AnnotationCreationSpecialModeHandler) :
    AnnotationPageModeHandler,
    AnnotationSelectionPresenter.MultiSelectionRectangleChangedListener {
    /**
     * Set together with document and pageIndex from the special mode view; null outside the mode.
     */
    private var pageLayout: PageLayout? = null
    private var document: PdfDocument? = null
    private var pageIndex: Int = 0
    private var currentScale = 0f

    private val pageEditor: PageEditor?
        get() = pageLayout?.pageEditor

    private var specialModeView: SpecialModeView? = null
    /**
     * onDraw installs this on the canvas, so drawable bounds and annotation boxes are given in PDF
     * units.
     */
    private val pdfToViewTransformation = Matrix()

    /**
     * Annotations inside the current rectangle; rebuilt on every change and cleared after being
     * handed to the editor.
     */
    private val markedAnnotations = mutableListOf<Annotation>()
    /**
     * Starts with a transparent stroke and a translucent black fill until updateDrawingResources
     * applies the theme.
     */
    private val multiSelectionDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setStroke(4, 0)
        setColor(0x32000000)
    }

    private val annotationSelectionRectanglePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.BLACK
        strokeWidth = ViewUtils.dpToPx(handler.getContext(), 2.0f).toFloat()
    }

    /**
     * Scratch rect reused for each bounding box, so onDraw allocates nothing per annotation.
     */
    private val selectionDrawHelper = RectF()

    /**
     * Backing storage returned by makeProperSelectionRect; each call overwrites it.
     */
    private val selectionRect = RectF()

    /**
     * Passing null clears the layout and document and resets pageIndex to 0.
     */
    private fun setSpecialModeView(specialModeView: SpecialModeView?) {
        this.specialModeView = specialModeView
        pageLayout = specialModeView?.parentView
        pageIndex = pageLayout?.state?.pageIndex ?: 0
        document = pageLayout?.state?.document
    }

    private fun unregisterListeners() {
        pageEditor?.selectionPresenter?.setMultiSelectionRectangleChangedListener(null)
    }

    override fun onEnterMode(specialModeView: SpecialModeView) {
        setSpecialModeView(specialModeView)
        pageLayout?.getPdfToViewTransformation(pdfToViewTransformation)
        currentScale = pageLayout?.state?.zoom ?: 0.0f

        handler.onEnterAnnotationCreationMode(this)

        // Register for multi selection rectangle changes.
        pageEditor?.selectionPresenter?.setMultiSelectionRectangleChangedListener(this)

        // Raises the special mode view to the top of its parent's drawing order so the rectangle
        // appears over its siblings.
        specialModeView.bringToFront()
    }

    override fun onExitMode(): Boolean {
        unregisterListeners()
        setSpecialModeView(null)

        handler.onExitAnnotationCreationMode(this)

        return false
    }

    override fun onChangeMode(): Boolean {
        return false
    }

    override fun onRecycleMode(): Boolean {
        unregisterListeners()
        handler.onRecycleAnnotationCreationMode(this)
        return false
    }

    override fun onDraw(canvas: Canvas) {
        // Only draws while the presenter has a dragged rectangle.
        if (pageEditor?.selectionPresenter?.getDraggedRectangleForMultiSelection() != null) {
            canvas.save()
            canvas.setMatrix(pdfToViewTransformation)
            multiSelectionDrawable.draw(canvas)
            markedAnnotations.forEach {
                // RectF.inset(-3, 3) moves left down and right up by 3 and moves top up and bottom
                // down by 3; for a PDF box with top above bottom, left 10, right 50, top 80,
                // bottom 20 becomes 7, 53, 83, 17, growing the outline by 3 units on every side.
                it.getBoundingBox(selectionDrawHelper).inset(-3F, 3F)
                canvas.drawRect(selectionDrawHelper, annotationSelectionRectanglePaint)
            }
            canvas.restore()
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onPageViewUpdated(drawMatrix: Matrix) {
        pageLayout?.let {
            currentScale = it.state.zoom
            // Copies the matrix only when it differs from the one already held.
            if (pdfToViewTransformation != drawMatrix) {
                pdfToViewTransformation.set(drawMatrix)
            }
        }
    }

    override val annotationTool: AnnotationTool get() {
        return AnnotationTool.ANNOTATION_MULTI_SELECTION
    }

    override val annotationToolVariant: AnnotationToolVariant get() {
        return AnnotationToolVariant.defaultVariant()
    }

    override val pageModeHandlerType: PageModeHandlerType get() {
        return PageModeHandlerType.ANNOTATION_MULTI_SELECTION
    }

    private fun makeProperSelectionRect(rect: RectF): RectF {
        // We need to get the correct coordinates for the rect as the events come from all sides and original coordinates
        // may not represent the correct rect boundaries, we need 'left' to be the left boundary.
        // Example - drag starting from right to left. In such a case the left position is the right coordinate
        // and respectively for X axis and Y - if the drag goes from bottom to top. So we need
        // to sort the rect in order to make it possible to intersect with annotation rects.
        selectionRect.set(rect)
        // Sorting lets a drag in any direction still intersect annotation boxes correctly.
        selectionRect.sortPdfRect()
        return selectionRect
    }

    private fun getSelectionRectangleBackgroundAlpha(annotationThemeConfiguration: AnnotationThemeConfiguration): Int {
        val alpha: Int = Color.alpha(annotationThemeConfiguration.selectionBorderColor)
        // Integer math gives 15 percent of the border alpha, so an alpha of 255 yields 3825 / 100
        // = 38.
        return 15 * alpha / 100
    }

    private fun updateDrawingResources(selectionConfiguration: AnnotationThemeConfiguration) {
        // The theme width is in view pixels while drawing happens under the PDF-to-view matrix, so
        // converting it to PDF size keeps the on-screen stroke at the themed width.
        val borderWidth = TransformationUtils.convertViewSizeToPdfSize(
            selectionConfiguration.selectionBorderWidth.toFloat(),
            pdfToViewTransformation,
        )
        // The drawable needs an integer stroke, while the paint below keeps the unrounded width.
        multiSelectionDrawable.setStroke(borderWidth.roundToInt(), selectionConfiguration.selectionBorderColor)
        multiSelectionDrawable.setColor(
            ColorUtils.getColorWithAlpha(
                selectionConfiguration.selectionBorderColor,
                getSelectionRectangleBackgroundAlpha(selectionConfiguration),
            ),
        )

        annotationSelectionRectanglePaint.color = selectionConfiguration.selectionBorderColor
        annotationSelectionRectanglePaint.strokeWidth = borderWidth
    }

    override fun onMultiSelectionRectangleStarted(selectionConfiguration: AnnotationThemeConfiguration) {
        updateDrawingResources(selectionConfiguration)
    }

    override fun onMultiSelectionRectangleChanged(selectionRect: RectF) {
        markedAnnotations.clear()
        // Truncates to integers, and Rect.sort swaps edges so left is not greater than right and
        // top is not greater than bottom whatever the drag direction.
        val drawRect = Rect(selectionRect.left.toInt(), selectionRect.top.toInt(), selectionRect.right.toInt(), selectionRect.bottom.toInt())
        drawRect.sort()
        multiSelectionDrawable.bounds = drawRect

        pageEditor?.let {
            // Hit testing uses the float rectangle, sorted separately, rather than the truncated
            // draw bounds.
            markedAnnotations.addAll(it.getTouchedAnnotationsForRectangle(makeProperSelectionRect(selectionRect)))
        }
        specialModeView?.invalidate()
    }

    override fun onMultiSelectionRectangleFinished() {
        // Clearing afterwards leaves the next drag starting from an empty list.
        pageEditor?.setSelectedAnnotations(markedAnnotations)
        markedAnnotations.clear()
        specialModeView?.invalidate()
    }
}
