/*
 * Declares what a selection view can ask of the selected annotations and what it can tell them:
 * whether they can be dragged, resized or edited through handles, page rotation, writing mode and
 * bounding-box visibility, which handles to show, and how to apply bounding-box changes. A
 * multi-selection rectangle is reported to one listener through start, change and finish
 * callbacks.
 */
package com.pspdfkit.internal.views.annotations

import android.graphics.RectF
import com.pspdfkit.internal.configuration.theming.AnnotationThemeConfiguration
import com.pspdfkit.internal.views.annotations.AnnotationSelectionLayout.ScaleHandle

internal interface AnnotationSelectionPresenter {
    fun canUseEditHandles(): Boolean

    fun canDragSelection(): Boolean

    /** Whether this annotation currently can be resized/scaled by dragging resizing handles. */
    fun canResizeSelection(): Boolean

    /** Recalculate scaling capability of current selections. */
    fun refreshSelectionResizable()

    /** Recalculate the resize guides flags of the selected annotations. */
    fun refreshResizeGuidesFlags()

    fun updateSelectionBoundingBox()
    fun getDraggedRectangleForMultiSelection(): RectF?

    fun getPageRotation(): Int
    fun setPageRotation(pageRotation: Int)
    fun isWritingModeActive(): Boolean
    fun setIsWritingModeActive(writingModeActive: Boolean)
    fun getShowBoundingBox(): Boolean
    fun setShowBoundingBox(showBoundingBox: Boolean)

    fun isRotationHandleVisible(): Boolean

    fun setResizeEnabled(resizeEnabled: Boolean)

    fun isEditingEnabled(): Boolean

    fun hideTouchedHandle(hide: Boolean)
    fun isAnnotationCallout(): Boolean
    fun getMaintainAspectRatio(): Boolean
    fun showScaleHandle(handle: ScaleHandle): Boolean
    /**
     * The handle is passed as a plain index, the same form EditModeHandle stores in editHandle.
     */
    fun showEditHandle(handle: Int): Boolean
    /**
     * The content scaler may be null.
     */
    fun applyBoundingBoxChanges(annotationView: AnnotationView<*>, contentScaler: AnnotationContentScaler?): Boolean
    fun applyUnsavedChanges()
    fun refresh()
    fun isInRectangleSelectionMode(): Boolean
    /**
     * Passing null is allowed by the signature.
     */
    fun setMultiSelectionRectangleChangedListener(listener: MultiSelectionRectangleChangedListener?)
    /**
     * The EditModeHandle carries either a scale handle or an edit handle index.
     */
    fun setTouchedHandle(editModeHandle: EditModeHandle)
    /**
     * Only the start callback receives the theme configuration; the change callback receives the
     * current rectangle.
     */
    interface MultiSelectionRectangleChangedListener {
        fun onMultiSelectionRectangleStarted(themeConfiguration: AnnotationThemeConfiguration)

        fun onMultiSelectionRectangleChanged(draggedRectangleForMultiSelection: RectF)

        fun onMultiSelectionRectangleFinished()
    }


}
