package com.pspdfkit.internal.views.annotations

import com.pspdfkit.internal.utilities.requireArgumentNotNull
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationFlags
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.theming.AnnotationSelectionViewThemeConfiguration
import com.pspdfkit.internal.annotations.shapes.helpers.isBaseLineAnnotation
import com.pspdfkit.internal.configuration.theming.AnnotationThemeConfiguration
import com.pspdfkit.internal.model.PdfRect
import com.pspdfkit.internal.utilities.DrawingUtils
import com.pspdfkit.internal.utilities.MathUtils
import com.pspdfkit.internal.utilities.PresentationUtils
import com.pspdfkit.internal.utilities.TransformationUtils
import com.pspdfkit.internal.utilities.flipVertical
import com.pspdfkit.internal.utilities.toPdfRect
import com.pspdfkit.internal.views.annotations.AnnotationSelectionLayout.ScaleHandle
import com.pspdfkit.internal.views.annotations.selection.RotationHelper
import com.pspdfkit.internal.views.page.handler.utils.MeasurementSnappingHandler
import com.pspdfkit.ui.overlay.OverlayLayoutParams
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController
import com.pspdfkit.utils.FreeTextAnnotationUtils
import com.pspdfkit.utils.Size

/**
 * Logic behind the [AnnotationSelectionController] implementation for layouts that can be used to select and edit annotations.
 */
internal class AnnotationSelection(selectionLayout: AnnotationSelectionLayout, pdfConfiguration: PdfConfiguration,
                                   themeConfiguration: AnnotationThemeConfiguration) : AnnotationSelectionController, AnnotationSelectionPresenter {

	private var selectionLayout: AnnotationSelectionLayout

	/** True if the currently touched handle should be hidden. */
	private var hideTouchedHandle = false

	private var isAnnotationCallout = false

	/** True if showing the bounding box around the selection. */
	private var showBoundingBox: Boolean = true

	private var isEditingEnabled = true
	private var isRotationEnabled = true

	/** Should keep aspect ratio when resizing an annotation? If null, a heuristic is used. */
	private var isKeepAspectRatioEnabled: Boolean? = null

	/** If true, the aspect ratio of an annotation shouldn't change when it gets resized. */
	private var maintainAspectRatio = false
	private var isResizeGuidesEnabled = false
	private var supportsResizeGuides = false

	private var isResizeEnabled = true
	private var isSelectionResizable = false
	private var isDraggingEnabled = true
	private var isSelectionDraggable = false
	private var isSelectionLocked = false
	private var isSelectionLockedContents = false

	/** Whether we are editing the contents of a writable annotation. */
	private var isWritingModeActive = false

	private val pdfConfiguration: PdfConfiguration
	private val pageRect = RectF()

	/**
	 * Largest bounding box the current selection has covered.
	 */
	private val maxSelectionBoundingBox = PdfRect()

	/** Reused rect for reading the content size of annotations. */
	private val contentSizeReuse = RectF()

	/** A handle representing a touched resize/rotate/etc control handle. */
	private var touchedHandle: EditModeHandle = EditModeHandle(null)


	/** A minimum size the selection can be resized to. */
	private var minimumSelectionSize: Size = Size(0f, 0f)

	private var pageRotation = 0

	/**
	 * Listener notified about user interactions with the multi selection rectangle.
	 */
	private var rectangleChangedListener: AnnotationSelectionPresenter.MultiSelectionRectangleChangedListener? = null

	/** Rectangle which is currently dragged by the user, used for selecting multiple annotations at once. */
	private var draggedRectangleForMultiSelection: RectF? = null

	private var measurementSnappingHandler: MeasurementSnappingHandler? = null

	init {
		this.selectionLayout = selectionLayout
		this.pdfConfiguration = pdfConfiguration
		this.selectionLayout.presenter = this
		this.isRotationEnabled = pdfConfiguration.isAnnotationRotationEnabled
		applyTheme(pdfConfiguration, themeConfiguration)
	}

	fun applyTheme(configuration: PdfConfiguration, themeConfiguration: AnnotationThemeConfiguration) {
		selectionLayout.applyTheme(themeConfiguration)

		showBoundingBox = themeConfiguration.selectionBorderWidth >= 1

		isResizeEnabled = configuration.isSelectedAnnotationResizeEnabled
		isResizeGuidesEnabled = configuration.isSelectedAnnotationResizeGuidesEnabled
		isEditingEnabled = true
		isDraggingEnabled = true
		isSelectionLocked = false
		isSelectionLockedContents = false
		isKeepAspectRatioEnabled = null
	}

	fun setNewLayout(selectionLayout: AnnotationSelectionLayout) {
		this.selectionLayout = selectionLayout
		this.selectionLayout.presenter = this
	}

	/**
	 * Starts the multi selection mode with a rectangle beginning at the given point and notifies the listener.
	 * Does nothing if the multi selection mode is already active.
	 *
	 * @param startPoint The starting point of the rectangle in PDF coordinates.
	 * @param themeConfiguration The theme configuration used to draw the rectangle.
	 */
	fun startRectangleSelectionMode(startPoint: PointF,
									themeConfiguration: AnnotationThemeConfiguration) {
		if (isInRectangleSelectionMode()) {
			return
		}

		// The rectangle starts with zero size at the touch point. Stretching moves only right and
		// bottom, so the rect can be unsorted.
		draggedRectangleForMultiSelection = RectF(startPoint.x, startPoint.y, startPoint.x, startPoint.y)
		rectangleChangedListener?.onMultiSelectionRectangleStarted(themeConfiguration)
	}

	/**
	 * Stretches the multi-selection rectangle to the provided point defined in PDF space coordinates.
	 * If multi-selection isn't active the method returns immediately.
	 *
	 * @param pdfPoint The point in PDF space coordinates which defines the rectangle size.
	 */
	fun stretchRectangleSelectionTo(pdfPoint: PointF) {
		draggedRectangleForMultiSelection?.let {
			it.right = pdfPoint.x
			it.bottom = pdfPoint.y
			rectangleChangedListener?.onMultiSelectionRectangleChanged(it)
		}
	}

	/**
	 * Finishes the multi selection mode by notifying listeners about the action and clearing the temporary drawn rectangle.
	 */
	fun finishRectangleSelectionMode() {
		rectangleChangedListener?.onMultiSelectionRectangleFinished()
		draggedRectangleForMultiSelection = null
	}

	/**
	 * Returns the rectangle drawn by the user with the pointing device in PDF space coordinates.
	 *
	 * @return Null if not in multi-selection mode.
	 */
	override fun getDraggedRectangleForMultiSelection(): RectF? {
		return draggedRectangleForMultiSelection
	}

	override fun setMultiSelectionRectangleChangedListener(listener: AnnotationSelectionPresenter.MultiSelectionRectangleChangedListener?) {
		this.rectangleChangedListener = listener
	}

	fun getMeasurementSnappingHandler(): MeasurementSnappingHandler? {
		return measurementSnappingHandler
	}

	fun setMeasurementSnappingHandler(measurementSnappingHandler: MeasurementSnappingHandler?) {
		this.measurementSnappingHandler = measurementSnappingHandler
	}

	override fun applyUnsavedChanges() {
		// Message 1 marks a pending delayed apply from a drag. Applying it now and removing the
		// message stops it from running a second time later.
		if (selectionLayout.selectionLayoutHandler.hasMessages(1)) {
			// apply the pending changes
			selectionLayout.applyChangesToAnnotations()
			selectionLayout.selectionLayoutHandler.removeMessages(1)
		}
	}

	override fun getShowBoundingBox(): Boolean {
		return showBoundingBox
	}

	override fun hideTouchedHandle(hide: Boolean) {
		hideTouchedHandle = hide
	}

	override fun setTouchedHandle(editModeHandle: EditModeHandle) {
		touchedHandle = editModeHandle
	}

	override fun showEditHandle(editHandle: Int): Boolean {
		// A handle is hidden only while hiding is requested and it is the one being touched.
		return !hideTouchedHandle || editHandle != touchedHandle.editHandle
	}

	override fun showScaleHandle(scaleHandle: ScaleHandle): Boolean {
		return !hideTouchedHandle || scaleHandle != touchedHandle.scaleHandle
	}

	override fun setIsWritingModeActive(writingModeActive: Boolean) {
		this.isWritingModeActive = writingModeActive
	}

	/** Returns the theme configuration of the selection view.  */
	override fun getAnnotationSelectionViewThemeConfiguration(): AnnotationSelectionViewThemeConfiguration {
		return selectionLayout.annotationSelectionViewThemeConfiguration
	}

	/** Sets the theme configuration of the selection view.  */
	override fun setAnnotationSelectionViewThemeConfiguration(configuration: AnnotationSelectionViewThemeConfiguration) {
		requireArgumentNotNull(configuration, "configuration")
		selectionLayout.annotationSelectionViewThemeConfiguration = configuration
	}

	override fun isEditingEnabled(): Boolean {
		return isEditingEnabled
	}

	fun setEditingEnabled(editable: Boolean) {
		if (isEditingEnabled == editable) {
			return
		}

		isEditingEnabled = editable
		selectionLayout.invalidate()
		selectionLayout.requestLayout()
	}

	override fun isDraggingEnabled(): Boolean {
		// Both the user toggle and the selection's per-annotation draggability must allow it.
		return isDraggingEnabled && isSelectionDraggable
	}

	override fun setDraggingEnabled(isDragEnabled: Boolean) {
		if (isDraggingEnabled == isDragEnabled) {
			return
		}

		isDraggingEnabled = isDragEnabled
		selectionLayout.invalidate()
	}

	override fun isResizeEnabled(): Boolean {
		return isResizeEnabled && isSelectionResizable
	}

	override fun setResizeEnabled(resizeEnabled: Boolean) {
		if (isResizeEnabled == resizeEnabled) {
			return
		}

		isResizeEnabled = resizeEnabled
		selectionLayout.invalidate()
	}

	override fun isResizeGuidesEnabled(): Boolean {
		return isResizeGuidesEnabled
	}

	override fun setResizeGuidesEnabled(resizeGuidesEnabled: Boolean) {
		if (isResizeGuidesEnabled == resizeGuidesEnabled) {
			return
		}

		isResizeGuidesEnabled = resizeGuidesEnabled
		selectionLayout.invalidate()
	}

	override fun isKeepAspectRatioEnabled(): Boolean? {
		return isKeepAspectRatioEnabled
	}

	override fun setKeepAspectRatioEnabled(keepAspectRatio: Boolean) {
		// A null value always updates, so the first explicit choice replaces the heuristic even if
		// the value matches.
		if (isKeepAspectRatioEnabled != null && isKeepAspectRatioEnabled == keepAspectRatio) {
			return
		}

		isKeepAspectRatioEnabled = keepAspectRatio
		refreshResizeGuidesFlags()

		selectionLayout.requestLayout()
	}

	override fun getMaintainAspectRatio(): Boolean {
		return maintainAspectRatio
	}

	override fun isRotationEnabled(): Boolean {
		return isRotationEnabled
	}

	override fun setRotationEnabled(rotationEnabled: Boolean) {
		if (isRotationEnabled == rotationEnabled) {
			return
		}

		isRotationEnabled = rotationEnabled
		selectionLayout.invalidate()
	}

	override fun getPageRotation(): Int {
		return pageRotation
	}

	override fun setPageRotation(pageRotation: Int) {
		this.pageRotation = pageRotation
	}

	private val selectedAnnations: List<Annotation>
		get() = selectionLayout.children
				.mapNotNull { (it as? AnnotationView<*>)?.annotation }
				.toList()

	/** Performs moving or resizing of the annotation.  */
	internal fun editAnnotationWithMotionEventOrMoveDelta(mode: EditMode,
														  event: MotionEvent?,
														  deltaX: Float, deltaY: Float) {
		// Edit handles (individual points) take precedence over scale handles, and the rotation
		// handle over plain drags.
		if (mode.editModeHandle.editHandle != NO_EDIT_HANDLE) {
			setAnnotationPointFromTouch(event, mode)
		} else if (mode.editModeHandle.scaleHandle == ScaleHandle.ROTATION) {
			selectionLayout.rotationHandler.rotateAnnotationTo(event)
		} else {
			//try to edit the annotation using the edges of the bounding box
			val scaleOffset: PointF? = getPdfScaleOffsetFromTouch(event, mode)
			// A scale handle with a usable touch snaps the handle point to the finger. Otherwise
			// the incremental delta from the gesture is used.
			if (scaleOffset != null) {
				offsetSelectionByPdfDelta(scaleOffset.x, scaleOffset.y, mode, event)
			} else {
				//if that doesn't work, then use delta move
				offsetSelectionByPdfDelta(deltaX, deltaY, mode, event)
			}
		}
	}

	override fun isRotationHandleVisible(): Boolean {
		return isEditingEnabled &&
				isRotationEnabled &&
				selectionLayout.rotationHandler.isRotationSupported() &&
				selectionLayout.isHandleEnabled(selectionLayout.scaleHandleDrawables[ScaleHandle.ROTATION])
	}

	override fun isInRectangleSelectionMode(): Boolean {
		return draggedRectangleForMultiSelection != null
	}

	/**
	 * Exits the writing mode.
	 */
	fun exitWritingMode() {
		if (isWritingModeActive) {
			if (selectionLayout.childCount == 1) {
				selectionLayout.getSelectedAnnotationView(0)?.onExitWritingMode()
			}
			isWritingModeActive = false
			selectionLayout.invalidate()
		}
	}

	/**
	 * Attempts to enter the writing mode if the selection only contains one annotation.
	 *
	 * @return True if the writing mode is active after calling this method.
	 */
	fun tryEnterWritingMode(): Boolean {
		if (selectionLayout.childCount == 1 && isEditingEnabled && !isWritingModeActive && !isSelectionLockedContents) {
			selectionLayout.getSelectedAnnotationView(0)?.let { selectedView ->
				val noteEditorOpen = selectedView.onEnterWritingMode()
				if (noteEditorOpen) {
					isWritingModeActive = true
					selectionLayout.invalidate()
				}
			}
		}
		return isWritingModeActive
	}

	override fun isWritingModeActive(): Boolean {
		return isWritingModeActive
	}

	fun setSelectedViews(vararg selectedViews: AnnotationView<*>) {
		selectionLayout.removeAllViews()
		isWritingModeActive = false
		// The union is reset for the new selection. updateSelectionBoundingBox then grows it
		// again.
		maxSelectionBoundingBox.set(0f, 0f, 0f, 0f)

		for (view in selectedViews) {
			val selectedView = view.asView()
			val layoutParams = selectedView.layoutParams
			// Layout params are required to be OverlayLayoutParams because the selection layout
			// reads page rects from them.
			require(layoutParams is OverlayLayoutParams) { "Selected views have to use PageViewGroup.LayoutParams" }
			require(view.annotation != null) { "Selected views have to be bound to an Annotation." }
			selectionLayout.addView(selectedView, layoutParams)
		}

		// The stamp rotation flag is set only for a single selection. With several views the
		// previous setting remains.
		if (selectedViews.size == 1) {
			val annotation = selectedViews[0].annotation
					?: throw IllegalArgumentException("annotationView isn't bound to an annotation.")
			// Stamps can't show rotation on their scale handles.
			selectionLayout.setScaleHandleDrawablesSupportRotation(annotation.type != AnnotationType.STAMP)
		}

		val views = selectedViews.filterIsInstance<AnnotationView<*>>().toTypedArray()
		@Suppress("UNCHECKED_CAST")
		selectionLayout.rotationHandler.setSelectedViews(views as Array<AnnotationView<Annotation>>)
		refresh()
	}

	override fun updateSelectionBoundingBox() {
		selectionLayout.updateLayoutParams()

		val boundingBox = requireNotNull(selectionLayout.layoutParams).pageRect.pageRect

		val width = boundingBox.width()
		val height = Math.abs(boundingBox.height())
		val numberOfSelectionViews = selectionLayout.childCount

		// For multi-selection, each annotation's minimum is scaled up by its share of the group.
		// Example: an annotation 50 wide in a 100-wide group with a minimum of 10 needs the group
		// to be at least 20 wide. The value is capped at the annotation's current size.
		minimumSelectionSize = selectionLayout.children.fold(Size(0f, 0f), { acc: Size, view: View ->
			val annotation = (view as? AnnotationView<*>)?.annotation
			if (annotation != null) {
				val annotationBoundingBox = annotation.boundingBox
				val minimumAnnotationSize = annotation.minimumSize
				val annotationWidth = annotationBoundingBox.width()
				val annotationHeight = Math.abs(annotationBoundingBox.height())

				// With a single view both ratios are 1, so its own minimum size applies directly.
				val widthRatio = if (numberOfSelectionViews > 1) annotationWidth / width else 1f
				val heightRatio = if (numberOfSelectionViews > 1) annotationHeight / height else 1f

				Size(
						MathUtils.max(acc.width, MathUtils.min(annotationWidth, minimumAnnotationSize.width / widthRatio)),
						MathUtils.max(acc.height, MathUtils.min(annotationHeight, minimumAnnotationSize.height / heightRatio))
				)
			} else {
				acc
			}
		})

		// This box only ever grows, and setSelectedViews resets it to zeros. Because the reset
		// origin (0,0) is folded in, the box always includes that point.
		maxSelectionBoundingBox.left = MathUtils.min(maxSelectionBoundingBox.left, boundingBox.left)
		maxSelectionBoundingBox.right = MathUtils.max(maxSelectionBoundingBox.right, boundingBox.right)
		maxSelectionBoundingBox.bottom = MathUtils.min(maxSelectionBoundingBox.bottom, boundingBox.bottom)
		maxSelectionBoundingBox.top = MathUtils.max(maxSelectionBoundingBox.top, boundingBox.top)
	}

	fun hideGuides() {
		selectionLayout.resizeGuides.hideGuides()
		selectionLayout.angularGuidesHelper.isGuidedPathVisible = false
		selectionLayout.angularGuidesHelper.hideGuides()
	}

	fun showAngularHelperLines() {
		selectionLayout.angularGuidesHelper.isGuidedPathVisible = true
		selectionLayout.angularGuidesHelper.hideGuides()
	}

	override fun refresh() {
		refreshSelectionResizable()
		refreshResizeGuidesFlags()

		val numberOfSelectionViews = selectionLayout.childCount

		setShowBoundingBox(numberOfSelectionViews > 0)
		selectionLayout.invalidate()

		if (numberOfSelectionViews == 1) {
			selectionLayout.getSelectedAnnotationView(0)?.annotation?.let { annotation ->
				val utils = PresentationUtils

				setAnnotationStyleCallout(utils.isAnnotationStyleCallout(annotation))

				// Annotations without a selection bounding box can't be resized either.
				if (!utils.hasSelectionBoundingBox(annotation)) {
					setShowBoundingBox(false)
					isSelectionResizable = false
				}
			}
		}
	}

	override fun refreshSelectionResizable() {
		isSelectionResizable = true
		isSelectionDraggable = true

		selectionLayout.children
				.mapNotNull { it as? AnnotationView<*> }
				.forEach { annotationView ->
					val annotations: List<Annotation> = if (annotationView is AnnotationViewGroup) {
						annotationView.annotations!!
					} else {
						listOfNotNull(annotationView.annotation)
					}
					annotations
							.forEach { annotation ->
								isSelectionResizable = isSelectionResizable && isResizable(annotation)
								isSelectionDraggable = isSelectionDraggable && isDraggable(annotation)
								if (!isSelectionResizable || !isSelectionDraggable) {
									// Non-local return: once either flag is false, both outcomes
									// are fixed for this pass, so the rest of the children are
									// skipped.
									return     // We optimize the loop if we find non-resizable and/or non-draggable annotation.
								}
							}
				}
	}

	override fun refreshResizeGuidesFlags() {
		// An explicit setting wins. Otherwise the aspect ratio is kept if any selected annotation
		// asks for it.
		maintainAspectRatio = isKeepAspectRatioEnabled
				?: selectionLayout.children.any {
					val annotation = (it as? AnnotationView<*>)?.annotation
					annotation != null && PresentationUtils.shouldMaintainAnnotationAspectRatio(annotation)
				}

		supportsResizeGuides = selectionLayout.children.any {
			val annotation = (it as? AnnotationView<*>)?.annotation
			annotation != null && PresentationUtils.shouldSnapToResizeGuides(annotation)
		}
	}

	override fun isAnnotationCallout(): Boolean {
		return isAnnotationCallout
	}

	override fun setShowBoundingBox(showBoundingBox: Boolean) {
		if (this.showBoundingBox == showBoundingBox) {
			return
		}

		this.showBoundingBox = showBoundingBox
		selectionLayout.invalidate()
	}

	/**
	 * Tell the selection if it is using a bigger rectangle due to annotation callout style
	 *
	 * @param isAnnotationStyleCallout
	 */
	private fun setAnnotationStyleCallout(isAnnotationStyleCallout: Boolean) {
		if (isAnnotationCallout == isAnnotationStyleCallout) {
			return
		}

		isAnnotationCallout = isAnnotationStyleCallout
		selectionLayout.invalidate()
	}

	fun isSelectionLocked(): Boolean {
		return isSelectionLocked
	}

	fun setSelectionLocked(locked: Boolean) {
		if (isSelectionLocked == locked) {
			return
		}

		isSelectionLocked = locked
		selectionLayout.invalidate()
	}

	/* Prevents the annotation from being edited, but still allows to change its style. */
	fun setSelectionLockedContents(lockedContents: Boolean) {
		if (isSelectionLockedContents == lockedContents) {
			return
		}

		isSelectionLockedContents = lockedContents
		selectionLayout.invalidate()
	}

	private fun getPdfScaleOffsetFromTouch(event: MotionEvent?, mode: EditMode): PointF? {
		if (event == null) {
			return null
		}

		//we should only do this for a single annotation dragged by a scale handle
		if (mode.editModeHandle.scaleHandle == null || selectionLayout.childCount != 1) {
			return null
		}

		//not used when resize guides are supported
		if (supportsResizeGuides) {
			return null
		}

		//convert touch position to PDF point
		var pointF = PointF(event.x, event.y)
		TransformationUtils.convertViewPointToPdfPoint(pointF, selectionLayout.pdfToViewTransformation)

		val selectedView = selectionLayout.getSelectedAnnotationView(0)
		val annotation = selectedView?.annotation ?: return null

		if (annotation.isMeasurement) {
			val measurementSnappingHandler = measurementSnappingHandler
			if (measurementSnappingHandler != null) {
				measurementSnappingHandler.snapPdfPoint(pointF)?.let { snappedPoint ->
					pointF = snappedPoint
				}
			}
		}

		val boundingBox = annotation.boundingBox
		val handlePoint = AnnotationSelectionLayout.getPointOnRectFromScaleHandle(boundingBox, mode.editModeHandle.scaleHandle)
				?: return null

		// The offset is the touch position minus the handle's current point on the bounding box,
		// so the dragged edge follows the finger exactly.
		return PointF(pointF.x - handlePoint.x, pointF.y - handlePoint.y)
	}

	private fun shouldScaleContentSize(): Boolean {
		if (selectionLayout.childCount != 1) {
			return false
		}
		val view = selectionLayout.getSelectedAnnotationView(0)
		val annotation = view?.annotation

		return annotation is FreeTextAnnotation &&
				isEditingEnabled &&
				selectionLayout.rotationHandler.isRotationSupported()
	}

	/** Performs annotation moving or resizing by keeping annotations attributes intact.  */
	private fun offsetSelectionByPdfDelta(deltaX: Float, deltaY: Float, mode: EditMode, event: MotionEvent?) {
		if (selectionLayout.parent == null || !isEditingEnabled || isSelectionLocked) {
			return
		}

		val handle = mode.editModeHandle.scaleHandle
		if (handle == ScaleHandle.ROTATION) {
			return
		}

		val snappedMove = RectF()
		val finalDeltaX = deltaX + mode.snappedDeltaX
		val finalDeltaY = deltaY + mode.snappedDeltaY
		val currentBoundingBox = mode.selectionBoundingBox
		val pageRect = requireNotNull(selectionLayout.layoutParams).pageRect.pageRect
		this.pageRect.set(selectionLayout.pdfViewGroup.pdfRect)

		// The limits include maxSelectionBoundingBox so that a selection already lying partly off
		// the page can still be moved or resized. The page edge alone would snap it back.
		val minLeft = MathUtils.min(maxSelectionBoundingBox.left, this.pageRect.left)
		val maxRight = MathUtils.max(maxSelectionBoundingBox.right, this.pageRect.right)
		val minBottom = MathUtils.min(maxSelectionBoundingBox.bottom, this.pageRect.bottom)
		val maxTop = MathUtils.max(maxSelectionBoundingBox.top, this.pageRect.top)

		val minSelectionWidth = MathUtils.min(minimumSelectionSize.width, pageRect.width())
		// The rect is in PDF orientation with top greater than bottom, so the height is top minus
		// bottom.
		val minSelectionHeight = MathUtils.min(minimumSelectionSize.height, pageRect.top - pageRect.bottom)

		// Each edge's delta is clamped between the widest limit (the page or the largest box
		// covered so far) and the point where the selection would shrink below its minimum size.
		// Example: left 10, right 110, minimum width 20, so the left edge may move at most +80.
		val maxLeftOffset = MathUtils.clamp(finalDeltaX, minLeft - pageRect.left, pageRect.right - minSelectionWidth - pageRect.left)
		val maxRightOffset = MathUtils.clamp(finalDeltaX, pageRect.left + minSelectionWidth - pageRect.right, maxRight - pageRect.right)
		val maxBottomOffset = MathUtils.clamp(finalDeltaY, minBottom - pageRect.bottom, pageRect.top - minSelectionHeight - pageRect.bottom)
		val maxTopOffset = MathUtils.clamp(finalDeltaY, pageRect.bottom + minSelectionHeight - pageRect.top, maxTop - pageRect.top)

		// Any locked edge means the drag is a resize, so each unlocked edge gets its own clamped
		// delta and locked edges stay at 0.
		if (mode.lockLeft || mode.lockRight || mode.lockTop || mode.lockBottom) {
			snappedMove.left = if (mode.lockLeft) 0f else maxLeftOffset
			snappedMove.right = if (mode.lockRight) 0f else maxRightOffset
			snappedMove.bottom = if (mode.lockBottom) 0f else maxBottomOffset
			snappedMove.top = if (mode.lockTop) 0f else maxTopOffset
		} else {
			if (pdfConfiguration.isAnnotationLimitedToPageBounds) {
				// For a plain drag all four edges share one delta. The clamp is taken from the
				// edge facing the direction of travel, so a positive X delta uses the right limit.
				snappedMove.right = if (finalDeltaX >= 0) maxRightOffset else maxLeftOffset
				snappedMove.top = if (finalDeltaY >= 0) maxTopOffset else maxBottomOffset
			} else {
				snappedMove.right = finalDeltaX
				snappedMove.top = finalDeltaY
			}
			// Left and bottom copy right and top so that the rect translates without changing
			// size.
			snappedMove.left = snappedMove.right
			snappedMove.bottom = snappedMove.top
		}

		//this is a handle scaling an annotation
		if (handle != null) {
			//if the aspect ratio should be maintained we can fall back to the simple matrix transformation for a single selected object
			if (!maintainAspectRatio && shouldScaleContentSize()) {
				val selectedView = selectionLayout.getSelectedAnnotationView(0)
				val annotation = selectedView?.annotation

				annotation?.let {
					scaleContentSize(handle, annotation, finalDeltaX, finalDeltaY, minSelectionWidth, minSelectionHeight, pageRect, snappedMove)
				}
			} else if (isResizeGuidesEnabled && supportsResizeGuides) {
				//update the clamped snappedMove with snapped dimensions
				if (!selectionLayout.resizeGuides
							.snapToGuides(snappedMove, handle, pageRect, currentBoundingBox, this.pageRect, maintainAspectRatio, minSelectionWidth, minSelectionHeight)) {
					hideGuides()
				}
				// The snapped delta carries forward whatever the guides or clamping held back. The
				// next event adds it again, so the pointer and the box stay in sync after a snap
				// releases.
				mode.snappedDeltaX = (deltaX - snappedMove.left - snappedMove.right + mode.snappedDeltaX)
				mode.snappedDeltaY = (deltaY - snappedMove.top - snappedMove.bottom + mode.snappedDeltaY)
			}
		}

		// Offset the bounding box by the new snappedMoveX.
		DrawingUtils.offsetRectBy(pageRect, snappedMove)

		//apply offset to the annotations or scale them using the selection bounding box
		val offsetAction: ((annotation: Annotation, target: RectF) -> Unit)
		if (selectionLayout.childCount > 1) {
			// When we are scaling multiple annotations then resize and reposition differently.
			val matrix = Matrix()
			if (handle != null) {
				// Scale factors come from the new and old selection boxes. Example: width 100
				// grown to 150 gives scaleX 1.5, applied about the pivot opposite the handle.
				val scaleX = pageRect.width() / currentBoundingBox.width()
				val scaleY = pageRect.height() / currentBoundingBox.height()
				val finalPivotPoint = getScalingPivotPoint(handle, currentBoundingBox)
				matrix.setScale(scaleX, scaleY, finalPivotPoint.x, finalPivotPoint.y)

				offsetAction = scale@{ annotation, rectToResize ->
					val boundingBox = mode.getOriginalBoundingBox(annotation)
					if (boundingBox != null) {
						matrix.mapRect(rectToResize, boundingBox)
						// Matrix.mapRect returns a sorted rect, with top below bottom. Flipping
						// restores PDF orientation, where top is greater than bottom.
						rectToResize.flipVertical()

						mode.getMinSize(annotation)?.let {
							ensureAtLeastMinimumSize(rectToResize, it, handle)
						}
					}
				}
			} else {
				// The multi-selection drag translation takes whichever edge delta is non-zero. In
				// a plain drag all four edges carry the same value.
				val tX = if (snappedMove.left != 0f) snappedMove.left else snappedMove.right
				val tY = if (snappedMove.top != 0f) snappedMove.top else snappedMove.bottom
				matrix.setTranslate(tX, tY)

				offsetAction = offset@{ _, rectToOffset ->
					matrix.mapRect(rectToOffset)
					rectToOffset.flipVertical()
				}
			}
		} else {
			// Just offset the annotation by the new snappedMoveX.
			offsetAction = { _, rectToOffset ->
				DrawingUtils.offsetRectBy(rectToOffset, snappedMove)
			}
		}

		var shouldInvalidate = false
		selectionLayout.children.forEach { view ->
			(view as? AnnotationView<*>)?.let { annotationView ->
				annotationView.annotation?.let { annotation ->
					val unflippedBoundingBox = annotationView.pageRect.pageRect
					offsetAction.invoke(annotation, unflippedBoundingBox)

					// Offset the annotation view.
					val refreshed = annotationView.onSelectionChanged(snappedMove)

					// Views that could not refresh directly are applied in one batch through the
					// delayed handler message.
					if (!refreshed) {
						shouldInvalidate = true
					} else {
						val scaler = annotationView.contentScaler.takeIf { contentScaler ->
							contentScaler?.isContentScalingAvailable(annotation, mode, pdfConfiguration, event) ?: false
						}
						applyBoundingBoxChanges(annotationView, scaler)
					}
				}
			}
		}

		selectionLayout.requestLayout()
		if (shouldInvalidate) {
			// Removing the message first debounces the apply, so it runs once, 100 ms after the
			// last unrefreshed move.
			selectionLayout.selectionLayoutHandler.removeMessages(1)
			selectionLayout.selectionLayoutHandler.sendEmptyMessageDelayed(1, 100)
		}

		selectionLayout.rotationHandler.onBoundingBoxChanged()
	}

	/** Performs annotation resizing by modifying annotation content.  */
	private fun scaleContentSize(touchedScaleHandle: ScaleHandle,
								 annotation: Annotation,
								 deltaX: Float,
								 deltaY: Float,
								 minSelectionWidth: Float,
								 minSelectionHeight: Float,
								 selectionRect: RectF,
								 outOffset: RectF) {
		val mappedTouchedHandle = mapScaleHandleToPageRotation(touchedScaleHandle, pageRotation)

		val deltaXSign: Float
		val deltaYSign: Float
		val cornerIndex: Int

		when (mappedTouchedHandle) {
			ScaleHandle.TOP_LEFT -> {
				cornerIndex = 0
				deltaXSign = -1f
				deltaYSign = -1f
			}
			ScaleHandle.TOP_CENTER -> {
				cornerIndex = 0
				deltaXSign = 0f
				deltaYSign = -1f
			}
			ScaleHandle.TOP_RIGHT -> {
				cornerIndex = 1
				deltaXSign = 1f
				deltaYSign = -1f
			}
			ScaleHandle.CENTER_RIGHT -> {
				cornerIndex = 1
				deltaXSign = 1f
				deltaYSign = 0f
			}
			ScaleHandle.BOTTOM_RIGHT -> {
				cornerIndex = 2
				deltaXSign = 1f
				deltaYSign = 1f
			}
			ScaleHandle.BOTTOM_CENTER -> {
				cornerIndex = 2
				deltaXSign = 0f
				deltaYSign = 1f
			}
			ScaleHandle.BOTTOM_LEFT -> {
				cornerIndex = 3
				deltaXSign = -1f
				deltaYSign = 1f
			}
			ScaleHandle.CENTER_LEFT -> {
				cornerIndex = 3
				deltaXSign = -1f
				deltaYSign = 0f
			}
			else -> throw IllegalStateException("Touched unhandled handle: $touchedScaleHandle")
		}


		val flipHorizontally =
				touchedScaleHandle in arrayOf(ScaleHandle.TOP_CENTER, ScaleHandle.CENTER_RIGHT, ScaleHandle.BOTTOM_CENTER, ScaleHandle.CENTER_LEFT)
						&& annotation.internal.needsFlippedContentSize()

		// Rotation of the page the annotation is on.
		val pageRotation = annotation.internal.getPageRotation()
		// Mirror invert contents if needed
		val contentsDeltaX = if (flipHorizontally) deltaYSign else deltaXSign
		// With flipped content the X and Y signs trade places, and the new Y sign is negated. For
		// CENTER_RIGHT (1, 0) the contents signs become (0, -1), so a horizontal drag changes the
		// content height instead of the width.
		val contentsDeltaY = if (flipHorizontally) -deltaXSign else deltaYSign

		// Calculate diagonal corner index.
		val diagonalCornerIndex = (cornerIndex + 2) % 4

		// Get values needed for scale calculations.
		val angleRadians = Math.toRadians((annotation.internal.rotation + pageRotation).toDouble())

		// Calculate rotation based delta.
		val rotatedDX = deltaX * Math.cos(angleRadians) - deltaY * Math.sin(angleRadians)
		// The drag delta is rotated by annotation rotation plus page rotation so that it lines up
		// with the content axes. At 90 degrees, a drag of (5, 0) becomes (0, 5).
		val rotatedDY = deltaX * Math.sin(angleRadians) + deltaY * Math.cos(angleRadians)

		val unrotatedDeltaX = rotatedDX * contentsDeltaX
		val unrotatedDeltaY = rotatedDY * contentsDeltaY


		// When we resize, we must handle "flipped" rectangles -
		// not just with negative dimensions, but also rotated.
		// So we need to know which corner is which, so that they can be swapped.

		// It is possible for the returned rectangle to have negative dimensions.
		val rawSize = annotation.internal.getContentSize(contentSizeReuse) ?: return
		// Ensure that it doesn't before we use it.
		rawSize.sort()

		val rotatedRawSize = MathUtils.getRotatedSize(Size(rawSize.width(), rawSize.height()), (annotation.internal.rotation + pageRotation).toFloat())
		val cornerPoints = MathUtils.getCornersOfRotatedRect(Size(rawSize.width(), rawSize.height()), (annotation.internal.rotation + pageRotation).toFloat())
		val leftCornerPoint = cornerPoints[cornerIndex]
		val oppositeCornerPoint = cornerPoints[diagonalCornerIndex]
		val topCornerPoint = cornerPoints[(diagonalCornerIndex + 1) % 4]
		// (diagonalCornerIndex + 5) % 4 equals (diagonalCornerIndex + 1 + 4) % 4, which is the
		// same corner as topCornerPoint. For cornerIndex 0 the diagonal is 2, and both
		// topCornerPoint and topOppositeCornerPoint are corner 3.
		val topOppositeCornerPoint = cornerPoints[(diagonalCornerIndex + 5) % 4]

		// These flags record which extreme of the rotated extent the opposite corner sits on. They
		// pick the branch below that keeps the fixed corner in place while the size changes.
		val swapX = MathUtils.equal(oppositeCornerPoint.x, -rotatedRawSize.width / 2.0f)
		val swapHeight = MathUtils.equal(oppositeCornerPoint.y, rotatedRawSize.height / 2.0f)
		val mirrorX = MathUtils.equal(oppositeCornerPoint.x, rotatedRawSize.width / 2.0f)
		val mirrorHeight = MathUtils.equal(oppositeCornerPoint.y, -rotatedRawSize.height / 2.0f)

		// Scale width and height.
		rawSize.set(0f, 0f,
				MathUtils.max(minSelectionWidth, (rawSize.width() + unrotatedDeltaX).toFloat()),
				MathUtils.max(minSelectionHeight, (rawSize.height() - unrotatedDeltaY).toFloat()))

		val newCornerPoints = MathUtils.getCornersOfRotatedRect(Size(rawSize.width(), rawSize.height()), (annotation.internal.rotation + pageRotation).toFloat())
		val newLeftCornerPoint = newCornerPoints[cornerIndex]
		val newOppositeCornerPoint = newCornerPoints[diagonalCornerIndex]
		val newTopCornerPoint = newCornerPoints[(diagonalCornerIndex + 1) % 4]
		val newTopOppositeCornerPoint = newCornerPoints[(diagonalCornerIndex + 5) % 4]

		// Compute the offset for rotation and flipping in sign with width and height to be used later.
		val newRawSize = MathUtils.getRotatedSize(Size(rawSize.width(), rawSize.height()), (annotation.internal.rotation + pageRotation).toFloat())
		val offsetX = newRawSize.width - selectionRect.width()
		// The selection rect is vertically flipped, so its height can be negative. abs keeps
		// offsetY as a true size difference.
		val offsetY = newRawSize.height - Math.abs(selectionRect.height())

		// Adjust offset in relation to the change of the corners, in case of flipping.
		when {
			swapX -> {
				val cornerDifference = oppositeCornerPoint.y - topCornerPoint.y
				val offsetDifference = newOppositeCornerPoint.y - newTopCornerPoint.y - cornerDifference
				outOffset.set(0f, offsetDifference, offsetX, -offsetY + offsetDifference)
			}
			mirrorHeight -> {
				val cornerDifference = leftCornerPoint.x - topOppositeCornerPoint.x
				val offsetDifference = newLeftCornerPoint.x - newTopOppositeCornerPoint.x - cornerDifference
				outOffset.set(offsetDifference, 0f, offsetX + offsetDifference, -offsetY)
			}
			mirrorX -> {
				val cornerDifference = leftCornerPoint.y - topOppositeCornerPoint.y
				val offsetDifference = newLeftCornerPoint.y - newTopOppositeCornerPoint.y - cornerDifference
				outOffset.set(-offsetX, -offsetDifference, 0f, -offsetY - offsetDifference)
			}
			swapHeight -> {
				val cornerDifference = oppositeCornerPoint.x - topOppositeCornerPoint.x
				val offsetDifference = newOppositeCornerPoint.x - newTopOppositeCornerPoint.x - cornerDifference
				outOffset.set(-offsetDifference, offsetY, offsetX - offsetDifference, 0f)
			}
		}

		// Make sure the entire annotation is within the page bounds.
		if (outOffset.left < pageRect.left - selectionRect.left
				|| outOffset.right > pageRect.right - selectionRect.right
				|| outOffset.top > pageRect.top - selectionRect.top
				|| outOffset.bottom < pageRect.bottom - selectionRect.bottom) {

			outOffset.set(0f, 0f, 0f, 0f)
			return
		}

		// Content size is written only after the page-bounds check passes, so a rejected move
		// never changes the annotation.
		annotation.setContentSize(rawSize, true)
	}

	/**
	 * Maps the touchedScaleHandle to the handle exact on the position of when the pageRotation adjustment had to be applied.
	 * @param scaleHandle touched handle which was adjusted based on page rotation
	 * @param pageRotation pageRotation value
	 *
	 * @return unmodified the original handle if no mapping was necessary
	 */
	private fun mapScaleHandleToPageRotation(scaleHandle: ScaleHandle, pageRotation: Int): ScaleHandle {
		var handleToReturn: ScaleHandle = scaleHandle

		if (scaleHandle in RotationHelper.cornerScaleHandles) {
			val offset = RotationHelper.getPageRotationCornerOffset(pageRotation)

			val idx = RotationHelper.cornerScaleHandles.indexOf(scaleHandle)
			if (idx >= 0) {
				// Corner handles rotate around the corner ring by the page-rotation offset. The
				// modulo keeps the index inside the ring, so index 3 plus an offset of 1 wraps to
				// 0.
				handleToReturn = RotationHelper.cornerScaleHandles[(idx + offset) % RotationHelper.cornerScaleHandles.size]
			}
		} else if ((scaleHandle in RotationHelper.sideScaleHandles) && (pageRotation == 180 || pageRotation == 270)) {
			val idx = RotationHelper.sideScaleHandles.indexOf(scaleHandle)
			handleToReturn = RotationHelper.sideScaleHandles[(idx + 2) % RotationHelper.sideScaleHandles.size]
		}
		return handleToReturn
	}

	override fun applyBoundingBoxChanges(view: AnnotationView<*>, scaler: AnnotationContentScaler?): Boolean {
		val annotation = view.annotation ?: return false
		val oldBoundingBox = annotation.boundingBox

		// This rect is flipped vertically.
		val newBoundingBox = RectF(view.pageRect.pageRect)

		// Nothing is written or rescaled if the view's rect matches the stored box. The return
		// value tells callers whether anything changed.
		if (oldBoundingBox != newBoundingBox) {
			// The annotation rotation properties must be updated so that when the annotation gets rotated,
			// it still stays at roughly the same place after rotation and resizing.
			annotation.updateTransformationProperties(newBoundingBox, oldBoundingBox)
			annotation.boundingBox = newBoundingBox

			// Apply any needed content scaling.
			scaler?.scale(
					annotation,
					oldBoundingBox.toPdfRect(),
					newBoundingBox.toPdfRect())

			selectionLayout.rotationHandler.onBoundingBoxChanged()
			return true
		}
		return false
	}

	/**
	 * Get actual annotation point from touch event and set it to the annotation
	 *
	 * @param event to calculate annotation point
	 * @param mode  current active EditMode
	 */
	private fun setAnnotationPointFromTouch(event: MotionEvent?, mode: EditMode) {
		if (event == null) {
			return  // don't move annotation if null motion event
		}
		if (mode.editModeHandle.editHandle >= selectionLayout.editHandleCenters.size) {
			return  // ignore edit handles without a center
		}

		val editHandle: Int = mode.editModeHandle.editHandle
		if (selectionLayout.childCount != 1) {
			return
		}
		val selectedView = selectionLayout.getSelectedAnnotationView(0) ?: return
		val annotation = selectedView.annotation ?: return
		val points: List<PointF> = PresentationUtils.getPoints(annotation)
		val annotationPoints = points.map { PointF(it.x, it.y) }.toMutableList()
		if (editHandle >= annotationPoints.size) {
			return
		}

		selectionLayout.setCurrentEditHandlerIndex(editHandle)
		//convert touch position to PDF point
		var pointF = PointF(event.x, event.y)
		val transformation = selectionLayout.pdfToViewTransformation
		TransformationUtils.convertViewPointToPdfPoint(pointF, transformation)

		//clamp the position of the point to be inside the page
		val pdfBoundingBox = selectionLayout.pdfViewGroup.pdfRect
		// Points are clamped into the page before snapping. A point dragged off-page stops at the
		// edge.
		pointF.x = MathUtils.clamp(pointF.x, pdfBoundingBox.left, pdfBoundingBox.right)
		pointF.y = MathUtils.clamp(pointF.y, pdfBoundingBox.bottom, pdfBoundingBox.top)

		if (isBaseLineAnnotation(annotation.type)) {
			val measurementSnappingHandler = measurementSnappingHandler
			if (measurementSnappingHandler != null) {
				measurementSnappingHandler.snapPdfPoint(pointF)?.let { snappedPoint ->
					pointF = snappedPoint
				}
			}
		}

		// Convert the point back to view coordinates so we can place our edit handle there.
		TransformationUtils.convertPdfPointToViewPoint(pointF, transformation)

		// Snap the handle to the angular guides and convert the result to PDF coordinates.
		val correctedPointF = selectionLayout.angularGuidesHelper.getSnappingPointForHelperLinesWithOffset(pointF, selectionLayout.left.toFloat(), selectionLayout.top.toFloat())
		// The snap is done in view coordinates because the angular guides live there. The result
		// is converted back before it is stored.
		TransformationUtils.convertViewPointToPdfPoint(correctedPointF, transformation)
		annotationPoints[editHandle].set(correctedPointF)

		// Check edge case for FreeTextAnnotation CallOut.
		if (annotation is FreeTextAnnotation) {
			val freeTextAnnotation = annotation
			if (freeTextAnnotation.intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
				freeTextAnnotation.callOutPoints = annotationPoints
				FreeTextAnnotationUtils.placeCallOutPoints(annotation)
			}
		} else {
			// Set new bounding box and points on the annotation.
			PresentationUtils.setPoints(annotation, annotationPoints, true)
		}

		// We want the original corrected point here.
		TransformationUtils.convertPdfPointToViewPoint(correctedPointF, transformation)
		selectionLayout.editHandleCenters[editHandle].set(correctedPointF)

		selectionLayout.invalidate()
		selectedView.pageRect.set(annotation.boundingBox)
		selectedView.refresh()

		// Update the selection after we make the annotation match the new state.
		refresh()
		// refresh runs first so the resizable and callout flags match the edited annotation before
		// the minimum size and covered box are recomputed.
		updateSelectionBoundingBox()
	}

	/**
	 * Make sure that the given rect has dimensions of at least `minimumPdfSize`, growing it away from the dragged handle.
	 *
	 * @param snappedMove        Rect to check, modified if its size is too small.
	 * @param minimumPdfSize     The minimum allowed size.
	 * @param scaleHandleTouched The handle that was dragged.
	 */
	private fun ensureAtLeastMinimumSize(snappedMove: RectF, minimumPdfSize: Size, scaleHandleTouched: ScaleHandle) {
		if (scaleHandleTouched == ScaleHandle.ROTATION) {
			return
		}

		val minimumRequestedWidth = Math.abs(minimumPdfSize.width)
		val minimumRequestedHeight = Math.abs(minimumPdfSize.height)
		val newWidth = Math.abs(snappedMove.width())
		val newHeight = Math.abs(snappedMove.height())

		val requiredWidth = MathUtils.max(minimumRequestedWidth, newWidth)  // this will be the width we require.
		val requiredHeight = MathUtils.max(minimumRequestedHeight, newHeight)  // this will be the height we require.

		// If neither dimension is below the minimum, the rect is left as it is.
		if (requiredHeight == newHeight && requiredWidth == newWidth) {
			return
		}

		// Depending on what drag handle we used, we'll determine what to set.
		when (scaleHandleTouched) {
			ScaleHandle.TOP_LEFT -> {
				// The rect grows away from the dragged handle, so the opposite edge stays fixed.
				// Example: right 50 with a required width of 20 puts left at 30.
				snappedMove.left = snappedMove.right - requiredWidth
				snappedMove.top = snappedMove.bottom + requiredHeight
			}
			ScaleHandle.TOP_CENTER -> snappedMove.top = snappedMove.bottom + requiredHeight
			ScaleHandle.TOP_RIGHT -> {
				snappedMove.right = snappedMove.left + requiredWidth
				snappedMove.top = snappedMove.bottom + requiredHeight
			}
			ScaleHandle.CENTER_RIGHT -> snappedMove.right = snappedMove.left + requiredWidth
			ScaleHandle.BOTTOM_RIGHT -> {
				snappedMove.right = snappedMove.left + requiredWidth
				snappedMove.bottom = snappedMove.top - requiredHeight
			}
			ScaleHandle.BOTTOM_CENTER -> snappedMove.bottom = snappedMove.top - requiredHeight
			ScaleHandle.BOTTOM_LEFT -> {
				snappedMove.left = snappedMove.right - requiredWidth
				snappedMove.bottom = snappedMove.top - requiredHeight
			}
			ScaleHandle.CENTER_LEFT -> snappedMove.left = snappedMove.right - requiredWidth
			else -> Unit
		}
	}

	/**
	 * Get ScalingPivotPoint matching the selected Scale Handle
	 */
	private fun getScalingPivotPoint(touchedScaleHandle: ScaleHandle, selectionRect: RectF): PointF {
		val pivotPoint: PointF = when (touchedScaleHandle) {
			ScaleHandle.TOP_LEFT -> PointF(selectionRect.right, selectionRect.bottom)
			ScaleHandle.TOP_CENTER -> PointF(selectionRect.centerX(), selectionRect.bottom)
			ScaleHandle.TOP_RIGHT -> PointF(selectionRect.left, selectionRect.bottom)
			ScaleHandle.CENTER_RIGHT -> PointF(selectionRect.left, selectionRect.centerY())
			ScaleHandle.BOTTOM_RIGHT -> PointF(selectionRect.left, selectionRect.top)
			ScaleHandle.BOTTOM_CENTER -> PointF(selectionRect.centerX(), selectionRect.top)
			ScaleHandle.BOTTOM_LEFT -> PointF(selectionRect.right, selectionRect.top)
			ScaleHandle.CENTER_LEFT -> PointF(selectionRect.right, selectionRect.centerY())
			// Rotation never scales, so this pivot is unused.
			ScaleHandle.ROTATION -> PointF(0f, 0f)
		}
		return pivotPoint
	}

	internal fun getEditModeFromTouch(e: MotionEvent): EditMode? {
		if (!isEditingEnabled || isWritingModeActive) {
			return null
		}

		val editHandlerIndex = selectionLayout.getTouchedEditHandleIndex(e, canUseEditHandles())
		if (editHandlerIndex != NO_EDIT_HANDLE) {
			return EditMode.editWithHandle(editHandlerIndex)
		}

		// is one of the scale handles currently touched?
		val scaleHandle = selectionLayout.getTouchedScaleHandle(e, canResizeSelection())
		if (scaleHandle != null) {
			val boundingBox = requireNotNull(selectionLayout.layoutParams).pageRect.pageRect
			// The box is copied so later layout changes do not change the gesture-start reference.
			return EditMode.scaleWithHandle(scaleHandle, RectF(boundingBox), selectedAnnations)
		}

		// is the touch within the selection rect?
		if (selectionLayout.isInView(e) && canDragSelection()) {
			return EditMode.drag()
		}
		return null
	}

	/**
	 * @return True, if the user is allowed to use the edit handles of a single selected annotation.
	 */
	override fun canUseEditHandles(): Boolean {
		return isEditingEnabled
				&& !isSelectionLocked
				&& !isSelectionLockedContents
				&& !isWritingModeActive
				&& selectionLayout.childCount == 1
	}

	/**
	 * @return True, when the annotation is resizable or false otherwise. The Annotation can be connected to multiple AnnotationViews
	 */
	override fun canResizeSelection(): Boolean {
		return isEditingEnabled
				&& !isSelectionLocked
				&& !isWritingModeActive
				&& isSelectionResizable
				&& isResizeEnabled
	}

	/**
	 * @return True, when the annotation is draggable or false otherwise. The Annotation can be connected to multiple AnnotationViews
	 */
	override fun canDragSelection(): Boolean {
		return isEditingEnabled &&
				!isSelectionLocked &&
				isDraggingEnabled &&
				isSelectionDraggable
	}

	private fun isDraggable(annotation: Annotation): Boolean {
		return PresentationUtils.isAnnotationDraggable(annotation)
	}

	private fun isResizable(annotation: Annotation): Boolean {
		// Annotations flagged NOZOOM keep a fixed size and are never resizable, whatever
		// isResizable reports.
		return annotation.isResizable && !annotation.hasFlag(AnnotationFlags.NOZOOM)
	}

	companion object {

		/** A constant for no edit handle.  */
		const val NO_EDIT_HANDLE = -1
	}
}
