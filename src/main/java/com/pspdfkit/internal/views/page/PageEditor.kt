package com.pspdfkit.internal.views.page

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.children
import com.pspdfkit.R
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.BaseRectsAnnotation
import com.pspdfkit.annotations.BlendMode
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.annotations.shapes.helpers.isBaseLineAnnotation
import com.pspdfkit.internal.configuration.theming.AnnotationThemeConfiguration
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
import com.pspdfkit.internal.undo.annotations.AnnotationPropertyEditRecorder
import com.pspdfkit.internal.undo.annotations.OnEditRecordedListener
import com.pspdfkit.internal.utilities.ConfigurationUtils
import com.pspdfkit.internal.utilities.KeyboardUtils
import com.pspdfkit.internal.utilities.TransformationUtils
import com.pspdfkit.internal.utilities.recycler.Recyclable
import com.pspdfkit.internal.views.annotations.AnnotationSelection
import com.pspdfkit.internal.views.annotations.AnnotationSelectionLayout
import com.pspdfkit.internal.views.annotations.AnnotationView
import com.pspdfkit.internal.views.annotations.AnnotationViewsReadyDetector
import com.pspdfkit.internal.views.annotations.BaseEditTextView
import com.pspdfkit.internal.views.annotations.EditMode
import com.pspdfkit.internal.views.annotations.EditModeHandle
import com.pspdfkit.internal.views.annotations.FreeTextAnnotationView
import com.pspdfkit.internal.views.annotations.IconAnnotationView
import com.pspdfkit.internal.views.annotations.ScalableFreeTextAnnotationView
import com.pspdfkit.internal.views.document.AnnotationEditorController
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.internal.views.magnifier.MagnifierManager
import com.pspdfkit.internal.views.page.handler.utils.MeasurementSnappingHandler
import com.pspdfkit.internal.views.page.helpers.AnnotationHitDetector
import com.pspdfkit.internal.views.page.helpers.EditableAnnotationHitDetector
import com.pspdfkit.internal.views.utils.gestures.GestureReceiver
import com.pspdfkit.internal.views.utils.gestures.SimpleGestureReceiver
import com.pspdfkit.ui.PopupToolbar
import com.pspdfkit.ui.overlay.OverlayLayoutParams
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.manager.AnnotationManager
import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem
import com.pspdfkit.undo.OnUndoHistoryChangeListener
import com.pspdfkit.undo.UndoManager
import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections
import java.util.EnumSet
import java.util.concurrent.TimeUnit

/**
 * Handles annotation selection and editing on a single page.
 */
internal class PageEditor(
    private val pageLayout: PageLayout,
    pdfDocument: InternalPdfDocument,
    private val configuration: PdfConfiguration,
    private val annotationEventDispatcher: AnnotationEventDispatcher,
    private val annotationEditorController: AnnotationEditorController,
    private val onEditRecordedListener: OnEditRecordedListener,
    annotationHitDetector: AnnotationHitDetector,
    private val themeConfiguration: AnnotationThemeConfiguration,
) : BaseEditTextView.EditTextViewListener,
    AnnotationManager.OnAnnotationSelectedListener,
    Recyclable,
    OnUndoHistoryChangeListener {
    private var clickDownTime: Long = 0

    override var isReselecting = false
        private set
    private var isTouching = false

    // Measurement related fields.
    private var measurementsSnapper: MeasurementSnappingHandler? = null

    /** Keeps track of annotation selection.  */
    private val selectedAnnotations: MutableList<Annotation> = ArrayList()
    private val pdfToViewMatrix: Matrix = Matrix()

    /** Temporary selection layout for selected annotations.  */
    var selectionView: AnnotationSelectionLayout = AnnotationSelectionLayout(
        pageLayout,
        configuration,
        themeConfiguration,
    )
        private set
    private val pageEditorSubscriptions = CompositeDisposable()
    private var temporaryAnnotationHideDisposable: Disposable? = null

    /** The presenter responsible for the selection on this page.  */
    val selectionPresenter: AnnotationSelection = AnnotationSelection(selectionView, configuration, themeConfiguration)
    private val annotationHitDetector: EditableAnnotationHitDetector = EditableAnnotationHitDetector(annotationHitDetector)

    /** Receives touch gestures.  */
    val gestureReceiver: GestureReceiver = PageEditorGestureReceiver()
    private val documentView: DocumentView

    /** `true` if a selection is active.  */
    private var hasSelection = false

    /** Annotation views held by the selection layout. Empty if nothing is being edited.  */
    val selectedAnnotationViews: List<AnnotationView<*>>
        get() = selectionView.children.filterIsInstance<AnnotationView<*>>().toList()

    private var previousX = 0f
    private var previousY = 0f
    private var selectionEditMode: EditMode? = null

    private var isAnnotationMovingOnScroll = false
    private var initialPageRendered = false

    init {
        // Set up the editable annotation types and listen for undo history changes.
        setDocument(pdfDocument)
        registerUndoHistoryListener()
        documentView = pageLayout.parentView
    }

    /**
     * Converts the annotation view to a FreeTextAnnotationView or null if it isn't of that type.
     *
     * @param annotationView AnnotationView that should be converted to a FreeTextAnnotationView.
     *
     * @return FreeTextAnnotationView or null.
     */
    private fun asFreeTextAnnotationView(annotationView: AnnotationView<*>?): FreeTextAnnotationView? {
        return if (annotationView is ScalableFreeTextAnnotationView) annotationView.asFreeTextAnnotationView() else annotationView as? FreeTextAnnotationView
    }

    private fun removeSelectionLayoutAndReturnViews(annotationView: AnnotationSelectionLayout) {
        pageLayout.removeView(annotationView)
        returnAnnotationViewsToPage(annotationView.unwrapSelectedViews(), false)
    }

    private fun canBeSelected(annotation: Annotation): Boolean {
        return Modules.getFeatures().canEditAnnotation(configuration, annotation)
    }

    private fun canGroup(annotations: List<Annotation>): Boolean {
        // Fewer than two annotations cannot form a group.
        if (annotations.size < 2) {
            return false
        }
        // Any ungrouped annotation among two or more makes a new group possible.
        if (annotations.any { !isPartOfGroup(it) }) {
            return true
        }
        // Reached only when every annotation already has a group; grouping is offered only if they
        // span more than one group.
        return annotations.groups.size > 1
    }

    private fun canUngroup(annotations: List<Annotation>): Boolean {
        return annotations.any { isPartOfGroup(it) }
    }

    private val List<Annotation>.groups: Set<String>
        get() = map { it.group }.filterNotNull().toSet()

    private fun copySelectedAnnotations() = documentView.copyPasteManager?.copyAnnotations(selectedAnnotations)

    private fun deleteSelectedAnnotations() {
        // A copy is taken because deselecting clears selectedAnnotations before deletion.
        val annotations = selectedAnnotations.toList()
        // Deselect first so views are returned to the page before the annotations are deleted.
        setSelectedAnnotations() // Deselect.
        documentView.annotationEditingHandler.deleteAnnotations(annotations)
    }

    private fun disposeTemporaryAnnotationHideDisposable() {
        temporaryAnnotationHideDisposable?.dispose()
        temporaryAnnotationHideDisposable = null
    }

    private fun ensureSelectable(annotations: List<Annotation>): List<Annotation> {
        if (annotations.isEmpty()) {
            return annotations
        }

        // Text markup annotations can only be selected on their own.
        return annotations.filter { annotation -> canBeSelected(annotation) && isEditable(annotation) && (annotations.size == 1 || annotation !is BaseRectsAnnotation) }
    }

    private fun extractAnnotationIntoView(annotation: Annotation): AnnotationView<*> {
        val view = pageLayout.annotationRenderingCoordinator.extractAnnotationIntoView(annotation)

        // Free text views report text changes and edits back to this editor.
        asFreeTextAnnotationView(view)?.let { freeTextAnnotationView ->
            freeTextAnnotationView.setEditTextViewListener(this)
            freeTextAnnotationView.setOnEditRecordedListener(onEditRecordedListener)
        }

        view.refresh()
        view.refreshBoundingBox()
        return view
    }

    private fun animateSelectionViewReveal() {
        selectionView.alpha = SELECTION_VIEW_INVISIBLE_ALPHA
        selectionView.animate().alpha(SELECTION_VIEW_VISIBLE_ALPHA).setDuration(Z_INDEX_REVEAL_ANIMATION_DURATION_MS)
    }

    private fun extractSelectedAnnotationIntoView(annotation: Annotation) {
        if (hasSelection) {
            extractAnnotationIntoView(annotation)
        }
    }

    private fun groupSelectedAnnotations() {
        val recorder = AnnotationPropertyEditRecorder.forAnnotations(selectedAnnotations,
            onEditRecordedListener)
        // One new id is shared by every selected annotation, and the recorder captures the change
        // as a single undoable edit.
        val groupId = Annotation.makeNewGroupId()
        recorder.startRecording()
        selectedAnnotations.forEach { annotation -> annotation.group = groupId }
        recorder.stopRecording()
    }

    private fun hasAnnotationSelection(annotations: List<Annotation>): Boolean {
        if (annotations.size != selectedAnnotations.size) {
            return false
        }
        return annotations.all { isAnnotationSelected(it) }
    }

    /**
     * Checks if a given annotation is currently selected.
     *
     * @param annotation Annotation to check.
     *
     * @return `true` if the annotation is selected.
     */
    private fun isAnnotationSelected(annotation: Annotation): Boolean {
        return selectedAnnotations.contains(annotation)
    }

    /**
     * Checks if a given annotation can be edited on the page.
     *
     * @param annotation Annotation to check.
     *
     * @return `true` if the annotation is editable.
     */
    private fun isEditable(annotation: Annotation): Boolean {
        return annotationHitDetector.isEditable(annotation)
    }

    private val isInRectangleSelectionMode: Boolean
        /**
         * Returns whether we're in the middle of selecting objects for multi-selection.
         *
         * @return `true` if we're in a rectangle selection mode `false` otherwise.
         */
        get() = selectionPresenter.isInRectangleSelectionMode()

    private val isMultiSelectionModeActive: Boolean
        get() = documentView.isAnnotationMultiSelectionActive

    private fun isPartOfGroup(annotation: Annotation) = annotation.group != null

    private fun isRendered(annotation: Annotation) = annotationHitDetector.isRendered(annotation)

    /**
     * Scroll to make the area of this rect visible in the view while there is a selection.
     *
     * @param rect Rect to scroll to in PDF coordinates.
     */
    private fun ensurePdfRectVisibleIfSelected(rect: RectF) {
        if (hasSelection) {
            pageLayout.ensurePDFRectVisible(rect, true)
        }
    }

    private fun registerUndoHistoryListener() {
        (onEditRecordedListener as? UndoManager)?.addOnUndoHistoryChangeListener(this)
    }

    private fun unregisterUndoHistoryListener() {
        (onEditRecordedListener as? UndoManager)?.removeOnUndoHistoryChangeListener(this)
    }

    /**
     * Returns the annotation views to the page.
     *
     * @param annotationViews AnnotationViews to be returned to the page.
     */
    private fun returnAnnotationViewsToPage(annotationViews: List<AnnotationView<*>>, recycling: Boolean) {
        if (annotationViews.isEmpty()) {
            return
        }
        annotationViews.forEach { annotationView ->
            asFreeTextAnnotationView(annotationView)?.apply {
                setEditTextViewListener(null)
                setOnEditRecordedListener(null)
            }
        }
        pageLayout.annotationRenderingCoordinator.returnAnnotationViewsToPage(annotationViews,
            recycling)
    }

    private fun enableSelectedAnnotationRendering(annotationRenderingCoordinator: AnnotationRenderingCoordinator) {
        // Get the first element as we're sure that there is only one in selected annotations.
        val annotation = getSelectedAnnotations().first()
        val annotationView = annotationRenderingCoordinator.createAnnotationView(annotation)
        annotationRenderingCoordinator.enableRenderingForAnnotations(listOf(annotation)) {
            if (annotationView != null) returnAnnotationViewToPage(annotationRenderingCoordinator, annotationView)
        }
    }

    private fun returnAnnotationViewToPage(
        annotationRenderingCoordinator: AnnotationRenderingCoordinator,
        annotationView: AnnotationView<*>,
    ) {
        annotationRenderingCoordinator.returnAnnotationViewsToPage(listOf(annotationView), false)
    }

    private fun disableSelectedAnnotationRendering(annotationRenderingCoordinator: AnnotationRenderingCoordinator) {
        // Get the first element as we're sure that there is only one in selected annotations.
        val annotation = getSelectedAnnotations()[0]
        annotationRenderingCoordinator.disableRenderingForAnnotations(listOf(annotation)) {
            // Re-extraction only happens if a selection still exists when page rendering is
            // switched off.
            extractSelectedAnnotationIntoView(annotation)
        }
    }

    private fun setDocument(document: InternalPdfDocument) {
        // Set the annotations that can be edited from page level.
        val editableAnnotationTypes: MutableSet<AnnotationType> = if (Modules.getFeatures().canEditAnnotationsAndIsEnabled(configuration) &&
            document.hasPermission(DocumentPermissions.ANNOTATIONS_AND_FORMS)
        ) {
            // An empty configured set falls back to the defaults rather than meaning that nothing
            // is editable.
            if (configuration.editableAnnotationTypes.size > 0) {
                EnumSet.copyOf(configuration.editableAnnotationTypes)
            } else {
                DEFAULT_EDITABLE_ANNOTATION_TYPES
            }
        } else {
            // Without the editing feature or the document permission, no type is editable on this
            // page.
            EnumSet.noneOf(AnnotationType::class.java)
        }
        annotationHitDetector.setEditableAnnotationTypes(editableAnnotationTypes)
    }

    /**
     * A check if immediate selection view for annotation should be visible.
     *
     * @param annotation the annotation.
     *
     * @return true if we should, false otherwise.
     */
    fun shouldShowSelectionImmediately(annotation: Annotation?): Boolean {
        if (annotation == null) {
            return false
        }
        // Overlay-rendered annotations can show their selection at once, whatever their other
        // properties.
        if (pageLayout.annotationRenderingCoordinator.isAnnotationOverlayEnabled(annotation)) {
            return true
        }
        if (annotation.type == AnnotationType.FREETEXT) {
            return false
        }
        // Any non-normal blend mode or, for the listed types, any alpha below 1 makes the result
        // false.
        if (annotation.blendMode != BlendMode.NORMAL) {
            return false
        }
        if (annotation.alpha != 1.0f) {
            when (annotation.type) {
                AnnotationType.INK, AnnotationType.LINE, AnnotationType.POLYGON, AnnotationType.POLYLINE,
                AnnotationType.STAMP, AnnotationType.CIRCLE, AnnotationType.SQUARE,
                -> return false
                else -> {
                }
            }
        }

        return true
    }

    private fun ungroupSelectedAnnotations() {
        val recorder = AnnotationPropertyEditRecorder.forAnnotations(selectedAnnotations,
            onEditRecordedListener)
        // All group ids are cleared inside one recording, so undo restores them together.
        recorder.startRecording()
        selectedAnnotations.forEach { annotation -> annotation.group = null }
        recorder.stopRecording()
    }

    /**
     * Clear the selection and call the onAnnotationDeselected method of listeners.
     *
     * @param notifyListeners Whether listeners are notified about the deselection.
     * @param reselect Identifies the case when this method is called from a setSelectedAnnotations method.
     *
     * @return `true` if the selection was cleared, `false` if there was no selection to clear.
     */
    @JvmOverloads
    fun clearSelection(notifyListeners: Boolean = true, reselect: Boolean = false) =
        clearSelection(notifyListeners, reselect, false)

    /**
     * Handles a motion event for the current annotation selection, if present.
     *
     * @param ev MotionEvent to handle.
     *
     * @return `true`, if the event was consumed.
     */
    fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                documentView.dismissActivePopupToolbar()
                previousX = ev.x
                previousY = ev.y
                clickDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves within the long-press timeout are ignored so that a tap or a scroll
                // decided by the gesture receiver is not turned into an edit.
                if (System.currentTimeMillis() - clickDownTime < ViewConfiguration.getLongPressTimeout()) {
                    return false
                }

                // While onScroll is already applying deltas, applying them here as well would move
                // the annotation twice per event.
                if (isAnnotationMovingOnScroll) {
                    return false
                }
                val editMode = selectionEditMode
                if (editMode != null) {
                    documentView.dismissActivePopupToolbar()
                    // Deltas are taken from the last seen event, so previousX and previousY must
                    // be updated on every move used here.
                    val dx = ev.x - previousX
                    val dy = ev.y - previousY
                    previousX = ev.x
                    previousY = ev.y

                    // Recalculate touch move delta to adapt to the current zoom level.
                    val pdfDeltaX = TransformationUtils.convertViewSizeToPdfSize(dx, pdfToViewMatrix)
                    val pdfDeltaY = TransformationUtils.convertViewSizeToPdfSize(dy, pdfToViewMatrix)

                    // Move/scale/resize annotations.
                    selectionPresenter.editAnnotationWithMotionEventOrMoveDelta(editMode, ev, pdfDeltaX, -pdfDeltaY)
                }
            }
        }

        // In multi-selection mode, gestures are handled by the gesture receiver.
        if (isMultiSelectionModeActive) return false

        // If there is a selection, pass the event through the regular pipeline.
        return (hasSelection && selectionView.isInView(ev) && selectionView.dispatchTouchEvent(ev))
    }

    /** Returns an unmodifiable view of the selected annotations.  */
    fun getSelectedAnnotations(): List<Annotation> = Collections.unmodifiableList(selectedAnnotations)

    /**
     * Snaps the given view point using the measurement snapper, if there is one.
     *
     * @param viewPoint Point in view coordinates.
     *
     * @return The snapped point, or the given point if it wasn't snapped.
     */
    fun getSnappedPoint(viewPoint: PointF): PointF = measurementsSnapper?.snapViewPoint(viewPoint) ?: viewPoint

    /**
     * Tries to find the currently topmost annotation at the given motion event.
     *
     * @param ev Motion event to search for annotations.
     *
     * @return Topmost annotation at that motion event position or `null` if none.
     */
    fun getTouchedAnnotationWithPriority(ev: MotionEvent): Annotation? {
        val annotations =
            annotationHitDetector.getTouchedAnnotations(ev, pdfToViewMatrix, true)
        if (annotations.isEmpty()) {
            return null
        }

        // Prefer annotations that are not text markups.
        annotations.sortWith(compareBy<Annotation> { annotation -> annotation is BaseRectsAnnotation })
        return annotations[0]
    }

    /**
     * Returns a list of all touched annotations for a specified rectangle.
     *
     * @param pdfRect Rectangle in PDF coordinates for which to find annotations.
     * @param includeNonEditableAnnotations If true, annotations that can't be edited are included in the result.
     *
     * @return List of touched annotations for a specified rectangle.
     */
    fun getTouchedAnnotationsForRectangle(pdfRect: RectF, includeNonEditableAnnotations: Boolean = false)
        : List<Annotation> = annotationHitDetector.getTouchedAnnotationsForRectangle(pdfRect,
        includeNonEditableAnnotations)

    fun hasSelection(): Boolean = hasSelection

    fun initialiseMeasurementSnapper(document: InternalPdfDocument, pageIndex: Int) {
        if (!Modules.getFeatures().hasMeasurementsLicenseAndIsEnabled(configuration)) {
            return
        }
        try {
            val context: Context = pageLayout.context
            measurementsSnapper = MeasurementSnappingHandler(context, pageIndex, document, pdfToViewMatrix)
        } catch (e: IllegalStateException) {
            PdfLog.e(LOG_TAG, e, "Failed to initialise MeasurementSnappingHandler.")
        }
    }

    /**
     * Returns true if the given MotionEvent is on one of the selected annotations.
     *
     * @param event MotionEvent to check.
     *
     * @return `true` if a selected annotation is at the motion event position.
     */
    fun isTouchOnSelectedAnnotation(event: MotionEvent): Boolean {
        val selectedAnnotations = getSelectedAnnotations()
        if (selectedAnnotations.isEmpty()) {
            return false
        }
        val annotations =
            annotationHitDetector.getTouchedAnnotations(event, pdfToViewMatrix, true)
        if (annotations.isEmpty()) {
            return false
        }

        // If any of the selected annotations was touched, we have a match.
        return selectedAnnotations.any { annotation -> annotations.contains(annotation) }
    }

    override fun onAnnotationSelected(annotation: Annotation, annotationCreated: Boolean) {
        try {
            // If the selected annotation is on another page or not part of our current selection,
            // we need to clear our current selection.
            if (annotation.pageIndex != pageLayout.state.pageIndex ||
                !getSelectedAnnotations().contains(annotation)
            ) {
                clearSelection(true, true)
            }
        } catch (e: IllegalStateException) {
            // If the annotation is not bound at this point we simply clear the selection.
            clearSelection()
        }
    }

    /**
     * Updates the current selection after one of its annotations has changed.
     *
     * @param annotation Updated annotation instance.
     */
    fun onAnnotationUpdated(annotation: Annotation) {
        try {
            // If the selected annotation was updated, reflect this in the current selection.
            val selectedAnnotations = getSelectedAnnotations()
            if (selectedAnnotations.contains(annotation)) {
                if (!isEditable(annotation)) {
                    // If the annotation has been made non-editable, we remove it from the selection.
                    setSelectedAnnotations(selectedAnnotations - annotation)
                } else {
                    refreshSelectedAnnotationView(annotation)

                    // Update the lock state of the whole selection.
                    var lockedContents = false
                    var lockedProperties = false
                    selectedAnnotations.forEach { selectedAnnotation ->
                        lockedContents = lockedContents or selectedAnnotation.isLocked
                        lockedProperties = lockedProperties or selectedAnnotation.hasLockedContents()
                        // return@forEach only skips to the next element; it does not stop the loop
                        // early.
                        if (lockedContents && lockedProperties) return@forEach
                    }
                    selectionPresenter.setSelectionLocked(lockedContents)
                    selectionPresenter.setSelectionLockedContents(lockedProperties)
                    if (lockedProperties) {
                        selectionPresenter.exitWritingMode()
                    }
                    selectionPresenter.refresh()
                }
            }
        } catch (exception: IllegalStateException) {
            // The annotation is no longer bound, so we clear the selection.
            clearSelection()
        }
    }

    fun onPageRendered() {
        initialPageRendered = true
        selectionView.visibility = View.VISIBLE
    }

    override fun onPrepareAnnotationSelection(
        controller: AnnotationSelectionController,
        annotation: Annotation,
        annotationCreated: Boolean,
    ): Boolean = true

    override fun onScrollTo(pdfRect: RectF) {
        // Posted so the scroll happens after the current layout pass; it is skipped if the
        // selection is gone by then.
        pageLayout.postOnAnimation { ensurePdfRectVisibleIfSelected(pdfRect) }
    }

    override fun onTextChange(text: String) {
        getSelectedAnnotations().forEach { selectedAnnotation ->
            if (selectedAnnotation is FreeTextAnnotation) {
                // Text changes in a free text view are pushed to the native annotation for every
                // selected free text annotation.
                selectedAnnotation.getInternal()?.syncPropertiesToNativeAnnotation()
            }
        }
    }

    override fun onUndoHistoryChanged(undoManager: UndoManager) {
        // If any selected annotation is part of a group, an undo/redo action may have grouped it with annotations
        // that aren't selected yet. If so, a new selection which includes the whole group is created.
        if (selectedAnnotations.any { isPartOfGroup(it) }) {
            val unGroupedAnnotations = HashSet<Annotation>()
            selectedAnnotations.groups.forEach { groupName ->
                val ungroupedSampleAnnotations = annotationHitDetector.getAllMembersOfGroup(groupName)
                ungroupedSampleAnnotations?.let { all ->
                    unGroupedAnnotations.addAll(all.filter { annotation -> !selectedAnnotations.contains(annotation) })
                }
            }
            // Reselecting only when new members exist avoids endless reselection through the undo
            // listener.
            if (unGroupedAnnotations.isNotEmpty()) {
                setSelectedAnnotations(unGroupedAnnotations + selectedAnnotations)
            }
        }
    }

    /**
     * Clears the active annotation selection, notifying listeners, and returns annotation views back to this page.
     */
    override fun recycle() {
        unregisterUndoHistoryListener()

        // Remove and recycle all temporary annotation views.
        clearSelection(true, false, true)
        initialPageRendered = false
        // clear() disposes running reveal sequences but keeps the container usable after recycle.
        pageEditorSubscriptions.clear()
    }

    /**
     * Refreshes the selected views that show the given annotation, keeping any active touch intact.
     *
     * @param annotation Annotation to refresh/re-layout.
     */
    fun refreshSelectedAnnotationView(annotation: Annotation) {
        selectedAnnotationViews.forEach { selectedAnnotationView ->
            if (selectedAnnotationView.annotation?.objectNumber == annotation.objectNumber ||
                selectedAnnotationView.annotation == annotation
            ) {
                refreshSelectedAnnotationView(selectedAnnotationView)
            }
        }
    }

    /**
     * Request a new layout for all annotation views keeping any active touch intact.
     */
    fun refreshSelectedAnnotationViews() {
        selectedAnnotationViews.forEach { selectedAnnotationView -> refreshSelectedAnnotationView(selectedAnnotationView) }
    }

    /**
     * Temporarily returns the selected annotation to the page while the selection fades out and back in.
     */
    fun returnSelectedAnnotationViewsTemporarily() {
        disposeTemporaryAnnotationHideDisposable()
        if (!hasSelection) {
            return
        }
        val annotationRenderingCoordinator = pageLayout.annotationRenderingCoordinator

        // Render the annotation on the page while the selection fades out, then fade the selection back in
        // and extract the annotation into its view again.
        val disposable = Completable.fromAction { enableSelectedAnnotationRendering(annotationRenderingCoordinator) }
            .doOnSubscribe {
                selectionView.alpha = SELECTION_VIEW_VISIBLE_ALPHA
                selectionView.animate()
                    .alpha(SELECTION_VIEW_INVISIBLE_ALPHA)
                    .setDuration(Z_INDEX_REVEAL_ANIMATION_DURATION_MS)
            }
            .delay(Z_INDEX_REVEAL_DURATION_MS - Z_INDEX_REVEAL_ANIMATION_DURATION_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .andThen(Completable.fromAction { animateSelectionViewReveal() })
            .delay(Z_INDEX_REVEAL_ANIMATION_DURATION_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doFinally { disableSelectedAnnotationRendering(annotationRenderingCoordinator) }
            .subscribe()
        temporaryAnnotationHideDisposable = disposable
        pageEditorSubscriptions.add(disposable)
    }

    /** Called once all extracted annotation views are ready.  */
    private fun onAnnotationViewsReady(
        annotationViews: List<AnnotationView<*>>,
        annotations: List<Annotation>,
        annotationCreated: Boolean,
    ) {
        // The selection may have been cleared before the views became ready; then nothing is
        // finished.
        if (!hasSelection) {
            return
        }

        // The extracted views show the annotations now, so stop rendering them on the page.
        pageLayout.annotationRenderingCoordinator.disableRenderingForAnnotations(annotations) {
            annotationViews.forEach { annotationView -> annotationView.refresh() }
        }
        // Editing stays disabled until this point so that touches cannot edit half-initialised
        // views.
        selectionPresenter.setEditingEnabled(true)
        annotationEventDispatcher.notifyAnnotationSelectionFinished(getSelectedAnnotations(), annotationCreated)
    }

    fun updateView() {
        selectionView.onPageViewUpdated(pageLayout.getPdfToViewTransformation(pdfToViewMatrix), pageLayout.zoomScale)
        measurementsSnapper?.updateSnappingThreshold(pdfToViewMatrix)
    }

    fun setSelectedAnnotations(vararg annotations: Annotation): Boolean =
        setSelectedAnnotations(false, annotations.asList())

    fun setSelectedAnnotations(annotations: Collection<Annotation>): Boolean {
        return setSelectedAnnotations(false, annotations)
    }

    fun setSelectedAnnotations(annotationCreated: Boolean, annotation: Annotation): Boolean {
        return setSelectedAnnotations(annotationCreated, listOf(annotation))
    }

    /**
     * Clear the selection and call the onAnnotationDeselected method of listeners.
     *
     * @param notifyListeners Whether listeners are notified about the deselection.
     * @param reselect Identifies the case when this method is called from a setSelectedAnnotations method.
     * @param recycling pass true if this method is being called from a Recyclable.
     *
     * @return `true` if the selection was cleared, `false` if there was no selection to clear.
     */
    private fun clearSelection(notifyListeners: Boolean, reselect: Boolean, recycling: Boolean): Boolean {
        // Don't clear the selection if there is no active selection but return any
        // annotation views to the page if `recycling` is true.
        if (!hasSelection) {
            // With no selection, a recycle still detaches a leftover layout so that no views stay
            // outside the page.
            if (recycling && selectionView.parent === pageLayout) {
                returnAnnotationViewsToPage(selectionView.unwrapSelectedViews(), true)
                pageLayout.removeView(selectionView)
            }
            return false
        }

        // Keep track of any set selection and notify listeners.
        hasSelection = false
        isReselecting = reselect

        // Cancel an active edit mode set by the touch start.
        selectionEditMode = null
        disposeTemporaryAnnotationHideDisposable()

        // Get a snapshot of all current edits.
        val selectedAnnotations = ArrayList(selectedAnnotations)
        this.selectedAnnotations.clear()

        // Get the currently selected annotation view group.
        val selectedLayout: AnnotationSelectionLayout = selectionView

        selectionPresenter.setEditingEnabled(false)

        // If there is an active editor, commit it.
        selectionPresenter.exitWritingMode()
        selectionView.alpha = SELECTION_VIEW_VISIBLE_ALPHA

        // Leave selection mode and sync the annotation properties to their native annotations.
        selectedAnnotationViews.forEach { annotationView ->
            annotationView.onExitSelectionMode()
            annotationView.annotation?.let { annotation ->
                if (annotation.isAttached) {
                    annotation.getInternal().syncPropertiesToNativeAnnotation()
                }
            }
        }
        if (notifyListeners) {
            selectedAnnotations.forEach { annotation ->
                annotationEventDispatcher.notifyAnnotationDeselected(annotation, reselect)
            }
        }
        if (recycling) {
            pageLayout.removeView(selectedLayout)
            returnAnnotationViewsToPage(selectedLayout.unwrapSelectedViews(), true)
        } else {
            // Render the annotations on the page again before removing the selection layout.
            pageLayout.annotationRenderingCoordinator.enableRenderingForAnnotations(selectedAnnotations) {
                removeSelectionLayoutAndReturnViews(
                    selectedLayout)
            }
        }
        return true
    }

    /**
     * Selects the given annotations, deselecting any current annotations.
     *
     * @param annotationCreated Whether the annotations were just created.
     * @param annotationsToSelect Annotations to select.
     *
     * @return `true` if the selection was changed, `false` if nothing happened.
     *
     */
    fun setSelectedAnnotations(annotationCreated: Boolean, annotationsToSelect: Collection<Annotation>): Boolean {
        // Check if we need to include additional annotations because one or more annotations in the selection
        // are part of a group. If so then add them to the selection.
        val groupLeaderAnnotations = HashMap<String?, MutableList<Annotation>>()
        annotationsToSelect.forEach { annotation ->
            val key = annotation.group
            groupLeaderAnnotations.getOrPut(key) { mutableListOf() }.add(annotation)
        }
        groupLeaderAnnotations.forEach { (key, value) ->
            val sampleAnnotationGroup = annotationHitDetector.getAllMembersOfGroup(key)

            // Select all members of the group.
            if (sampleAnnotationGroup != null && sampleAnnotationGroup.size != value.size) {
                value.clear()
                value.addAll(sampleAnnotationGroup)
            }
        }

        // Flatten the groups and keep only the annotations that can be selected.
        var allAnnotationsToSelect = groupLeaderAnnotations.values.toList().flatten()
        // Filtering runs after group expansion, so members that cannot be selected are dropped
        // even when grouped.
        allAnnotationsToSelect = ensureSelectable(allAnnotationsToSelect)

        // If we already have a selection, only deselect if the new one differs
        if (hasSelection) {
            // Reselecting the identical set is a no-op and reports no change.
            if (hasAnnotationSelection(allAnnotationsToSelect)) {
                return false
            }
            clearSelection(true, true)
        }

        // Track any currently selected annotations.
        hasSelection = true

        // Tracks when all extracted annotation views are ready.
        val annotationViewsReadyDetector = AnnotationViewsReadyDetector()

        // Collect the views that are added to the selection layout.
        val addedViews: MutableList<AnnotationView<*>> = ArrayList(allAnnotationsToSelect.size)

        // Create a fresh AnnotationSelectionLayout if the current one is still attached.
        if (selectionView.parent != null) {
            // The old layout may still be attached while its removal waits for page rendering, so
            // a new one is created instead of reusing it.
            selectionView = AnnotationSelectionLayout(pageLayout, configuration,
                ConfigurationUtils.getAnnotationThemeConfiguration())
            selectionPresenter.setNewLayout(selectionView)
        } else {
            selectionPresenter.applyTheme(configuration, themeConfiguration)
        }

        // Set the snapper on the AnnotationSelection UI component.
        selectionPresenter.setMeasurementSnappingHandler(measurementsSnapper)

        // Collect the annotations whose views are added to the selection layout.
        val addedToSelectionLayout: MutableList<Annotation> = ArrayList(allAnnotationsToSelect.size)

        val eventDispatcher = annotationEventDispatcher
        var overallLock = false
        var overallLockedContents = false
        var requiresWritingMode = false

        allAnnotationsToSelect.forEach { annotation ->
            Modules.getAnalytics().event("select_annotation").addAnnotationData(annotation).send()

            // Only annotations that are rendered, editable and accepted by the listeners get selected.
            if (isRendered(annotation) &&
                isEditable(annotation) &&
                eventDispatcher.notifyPrepareAnnotationSelection(
                    selectionPresenter,
                    annotation,
                    annotationCreated,
                )
            ) {
                this.selectedAnnotations.add(annotation)
                overallLock = overallLock or annotation.isLocked
                overallLockedContents = overallLockedContents or annotation.hasLockedContents()

                // We can only extract the following types of annotations.
                if (isAnnotationExtractableToSelectionLayout(annotation)) {
                    val annotationView = extractAnnotationIntoView(annotation)
                    addedViews.add(annotationView)

                    // Only dispatch init done events when all annotation views return ready state.
                    annotationViewsReadyDetector.add(annotationView)
                    addedToSelectionLayout.add(annotation)

                    // Check if we need to enter writing mode.
                    if (annotationView.hasSoftKeyboard(annotationCreated)) {
                        requiresWritingMode = true
                    }
                }
            }
        }
        // If every candidate is refused, selection is reset and listeners still get a finished
        // event with an empty list.
        if (this.selectedAnnotations.isEmpty()) {
            this.hasSelection = false
            eventDispatcher.notifyAnnotationSelectionFinished(emptyList(), annotationCreated)
            return false
        }
        pageLayout.bringToFront()

        // Don't show the temporary views before the page has been rendered.
        selectionView.visibility = if (initialPageRendered) View.VISIBLE else View.INVISIBLE

        // Keep editing disabled for now.
        selectionPresenter.setEditingEnabled(false)

        // Update overall selection locks.
        selectionPresenter.setSelectionLocked(overallLock)
        selectionPresenter.setSelectionLockedContents(overallLockedContents)

        // Select all annotation views in the UI.
        selectionPresenter.setSelectedViews(*addedViews.toTypedArray())
        // The layout is added after its views are set and locks applied, so it never shows in an
        // unlocked state.
        pageLayout.addView(selectionView)

        // In case we don't require a writing mode we can safely hide the soft keyboard.
        if (!requiresWritingMode) {
            KeyboardUtils.hideKeyboard(pageLayout)
        }

        // Continue once all views are ready.
        annotationViewsReadyDetector.onceAllViewsReady {
            onAnnotationViewsReady(addedViews, addedToSelectionLayout, annotationCreated)
        }
        return true
    }

    /**
     * Requests a new layout for a particular annotation view keeping any active touch intact.
     *
     * @param annotationView AnnotationView to re-layout.
     */
    private fun refreshSelectedAnnotationView(annotationView: AnnotationView<*>) {
        val selectedAnnotationParams = annotationView.asView().layoutParams as OverlayLayoutParams
        val annotation = annotationView.annotation ?: return
        val boundingBox = annotation.boundingBox
        if (selectedAnnotationParams.pageRect.pageRect == boundingBox) {
            // During a touch the bounding box is left alone so the in-progress move or resize is
            // not reset.
            if (!isTouching) {
                annotationView.refreshBoundingBox()
            }
            annotationView.refresh()
        } else {
            if (!isTouching) {
                annotationView.refreshBoundingBox()
            }
            // A changed bounding box also needs the selection frame refreshed.
            selectionPresenter.refresh()
            annotationView.refresh()
        }
    }

    inner class PageEditorGestureReceiver : SimpleGestureReceiver() {

        private val delayHandler = Handler(Looper.getMainLooper())
        private val showMagnifierDelay = 100L // ms
        private var downEventOnAnnotation: Boolean = false
        private var showMagnifierRunnable: Runnable? = null

        /** Annotation recorder for recording annotation movements. */
        private var recorder: AnnotationPropertyEditRecorder? = null

        private fun handlePopupToolbarItemClick(item: PopupToolbarMenuItem): Boolean {
            // Dismiss the popup toolbar that was clicked
            documentView.dismissActivePopupToolbar()
            when (item.id) {
                R.id.pspdf__annotation_editing_toolbar_item_copy -> copySelectedAnnotations()
                R.id.pspdf__annotation_editing_toolbar_item_delete -> deleteSelectedAnnotations()
                R.id.pspdf__annotation_editing_toolbar_item_edit -> selectedAnnotations.firstOrNull()?.let { annotation ->
                    documentView.enterAnnotationEditingMode(selectedAnnotations)
                }
                R.id.pspdf__annotation_editing_toolbar_item_group -> groupSelectedAnnotations()
                R.id.pspdf__annotation_editing_toolbar_item_ungroup -> ungroupSelectedAnnotations()
                R.id.pspdf__annotation_editing_toolbar_item_select_objects -> documentView.enterAnnotationCreationMode(AnnotationTool.ANNOTATION_MULTI_SELECTION)
            }
            return true
        }

        /** Starts recording edits of the selected annotations, unless already recording. */
        private fun createRecorder() {
            if (this.recorder != null) {
                return
            }
            val recorder = AnnotationPropertyEditRecorder.forAnnotations(getSelectedAnnotations(),
                onEditRecordedListener)
            recorder.startRecording()
            this.recorder = recorder
        }

        override fun isInterestedInDoubleTap(ev: MotionEvent): Boolean {
            // Double tap is handled only for a single selected view under the touch.
            return hasSelection && selectionView.isInView(ev) && selectionView.childCount == 1
        }

        /**
         * Called when a long press event is fired on this selection view.
         *
         * @param ev MotionEvent that triggered the gesture.
         */
        override fun isInterestedInLongPress(ev: MotionEvent): Boolean {
            return downEventOnAnnotation ||
                (isMultiSelectionModeActive && selectionView.isSelectionRectangleHit(ev))
        }

        /**
         * Called when a scroll gesture starts.
         *
         * @param downEvent Down motion event that started the scrolling.
         */
        override fun isInterestedInScroll(downEvent: MotionEvent): Boolean {
            // User is interested in receiving an update if we're in a rectangle selection mode.
            if (isInRectangleSelectionMode) return true

            // Start listening to motion events if we have a selection and if we touch the selection,
            // as that will require us to handle re-layouting it.
            selectionEditMode = null
            var isInterestedInScroll = false
            if (hasSelection) {
                val selectionEditMode = selectionPresenter.getEditModeFromTouch(downEvent)
                if (selectionEditMode != null) {
                    isInterestedInScroll = true
                    this@PageEditor.selectionEditMode = selectionEditMode

                    // Start tracking the annotations to be edited in this move and edit with the delta set to 0.
                    createRecorder()

                    // Handle the initial move event.
                    selectionPresenter.editAnnotationWithMotionEventOrMoveDelta(selectionEditMode, downEvent, 0f, 0f)

                    // Disallow the parent view hierarchy from intercepting touch events.
                    pageLayout.requestDisallowInterceptTouchEvent(true)
                }
            }

            // Otherwise, we're only interested in multi-selection mode or when an annotation is touched.
            isInterestedInScroll = isInterestedInScroll || isMultiSelectionModeActive ||
                (downEventOnAnnotation && annotationHitDetector.getTouchedAnnotation(downEvent, pdfToViewMatrix, false) != null)

            return isInterestedInScroll
        }

        /**
         * Without a current selection this will return 'true' if the gesture start lies on an editable annotation.
         * If there is a selection this will return 'true' in order to potentially de-select the current selection.
         *
         * @param ev MotionEvent that triggered the gesture.
         */
        override fun isInterestedInTap(ev: MotionEvent): Boolean {
            return hasSelection || downEventOnAnnotation
        }

        /**
         * Handles double tap events triggered for this event.
         *
         * @param ev MotionEvent that triggered the gesture.
         *
         * @return `true` if the event was consumed, `false` otherwise.
         */
        override fun onDoubleTap(ev: MotionEvent): Boolean {
            if (hasSelection && selectionView.isInView(ev) && selectionView.childCount == 1) {
                val view = selectionView.getSelectedAnnotationView(0)

                // If writing mode can't be entered and the single selected view is an IconAnnotationView,
                // show the annotation editor.
                if (!selectionPresenter.tryEnterWritingMode() && view is IconAnnotationView) {
                    (view as? IconAnnotationView)?.annotation?.let { annotation ->
                        annotationEditorController.showAnnotationEditor(annotation, false)
                    }
                    return true
                }
            }
            return false
        }

        /** Handles a new touch down event.  */
        override fun onDown(downEvent: MotionEvent) {
            isTouching = true
            // The matrix is refreshed on every down, so all later conversions in this gesture use
            // the current zoom and scroll.
            pageLayout.getPdfToViewTransformation(pdfToViewMatrix)
            val annotation = annotationHitDetector.getTouchedAnnotation(downEvent, pdfToViewMatrix, true)
            downEventOnAnnotation = annotation != null
            if (annotation != null) {
                if (annotation.type.isBaseLineAnnotation) {
                    // Display angular help lines.
                    selectionPresenter.showAngularHelperLines()
                }
                handleMeasurementMagnifierVisibility(downEvent)
            }
        }

        override fun onLongPress(ev: MotionEvent): Boolean {
            val touchedAnnotation = annotationHitDetector.getTouchedAnnotation(ev, pdfToViewMatrix, false)
            if (touchedAnnotation != null) {
                if (isAnnotationSelected(touchedAnnotation)) {
                    showPopupToolbarForSelection(ev)
                } else if (canBeSelected(touchedAnnotation) &&
                    !selectionPresenter.isWritingModeActive() &&
                    isAnnotationExtractableToSelectionLayout(touchedAnnotation)
                ) {
                    // Select the annotation and start dragging it right away.
                    clearSelection(true, true)
                    setSelectedAnnotations(touchedAnnotation)
                    pageLayout.requestDisallowInterceptTouchEvent(true)
                    if (selectionPresenter.isDraggingEnabled() && !selectionPresenter.isSelectionLocked()) {
                        // Drag mode is set only when dragging is allowed and the selection is
                        // unlocked.
                        selectionEditMode = EditMode.drag()
                    }
                }
            } else if (isMultiSelectionModeActive && selectionView.isSelectionRectangleHit(ev)) {
                showPopupToolbarForSelection(ev)
            }
            return touchedAnnotation != null && isAnnotationExtractableToSelectionLayout(touchedAnnotation)
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val editMode = selectionEditMode
            // In multi-selection mode a scroll without an edit handle starts a rectangle selection
            // at the first event.
            if (editMode == null && isMultiSelectionModeActive && !isInRectangleSelectionMode) {
                startRectangleSelectionMode(e1)
            }
            if (isInRectangleSelectionMode) {
                stretchRectangleSelectionTo(e2)
            } else if (editMode != null) {
                isAnnotationMovingOnScroll = true
                // onScroll distances are previous minus current, so x is negated to get a forward
                // delta while y already has the sign PDF space needs.
                val pdfDeltaX = -TransformationUtils.convertViewSizeToPdfSize(distanceX, pdfToViewMatrix)
                val pdfDeltaY = TransformationUtils.convertViewSizeToPdfSize(distanceY, pdfToViewMatrix)
                selectionPresenter.editAnnotationWithMotionEventOrMoveDelta(editMode, e2, pdfDeltaX, pdfDeltaY)
                if (downEventOnAnnotation) {
                    // Move a visible magnifier along with the touch and keep the measurement label up to date.
                    val magnifierManager: MagnifierManager? = pageLayout.parentView.magnifierManager
                    if (magnifierManager != null && magnifierManager.isMagnifierVisible) {
                        val showPos = getMagnifierShowPosition(e2.x, e2.y, magnifierManager)
                        magnifierManager.show(showPos.first, showPos.second)
                        val selectedAnnotations = getSelectedAnnotations()
                        if (selectedAnnotations.size == 1) {
                            selectedAnnotations.first().measurementInfo?.label?.let { label ->
                                pageLayout.parentView.showMeasurementPopupText(label)
                            }
                        }
                    }
                }
            } else {
                return false
            }
            return true
        }

        override fun onTap(ev: MotionEvent): Boolean {
            val touchedAnnotation = getTouchedAnnotationWithPriority(ev)
            // Tapping inside the selection enters writing mode if possible, else forwards the tap
            // to the selection.
            if (touchedAnnotation != null && !isMultiSelectionModeActive && hasSelection && selectionView.isInView(ev)) {
                selectionEditMode = null
                if (!selectionPresenter.tryEnterWritingMode()) {
                    selectionView.onSelectionTapped()
                }
                return true
            }
            if (isMultiSelectionModeActive) {
                // Toggle the touched annotation in the selection.
                if (touchedAnnotation != null) {
                    // In multi-selection mode a tap toggles the annotation; removal also drops its
                    // whole group.
                    if (selectedAnnotations.contains(touchedAnnotation)) {
                        removeAnnotationFromSelection(touchedAnnotation)
                    } else {
                        setSelectedAnnotations(selectedAnnotations + touchedAnnotation)
                    }
                } else {
                    clearSelection(true, true)
                }
                return true
            }
            val selectionCleared = clearSelection(
                true,
                touchedAnnotation != null && isEditable(touchedAnnotation),
                false,
            )
            if (touchedAnnotation == null) {
                return selectionCleared
            }
            // Notes are opened in the editor when they cannot be edited on the page or the license
            // lacks annotation editing.
            if (touchedAnnotation.type == AnnotationType.NOTE &&
                (!isEditable(touchedAnnotation) ||
                    !Modules.getFeatures().hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_EDITING))
            ) {
                TransformationUtils.convertViewPointToPdfPoint(PointF(ev.x, ev.y),
                    pageLayout.getPdfToViewTransformation(null))
                annotationEditorController.showAnnotationEditor(touchedAnnotation, true)
                return true
            }
            if (!isEditable(touchedAnnotation)) {
                return false
            }
            if (canBeSelected(touchedAnnotation)) {
                setSelectedAnnotations(touchedAnnotation)
            }
            return true
        }

        override fun onUp(upEvent: MotionEvent) {
            // Edits are applied before the recorder stops, so the recorded edit holds the final
            // state.
            endTouch()
            stopRecording()
        }

        /**
         * Removes the given annotation, together with its group, from the current selection.
         *
         * @param annotationToBeRemovedFromSelection The annotation to be removed.
         */
        private fun removeAnnotationFromSelection(annotationToBeRemovedFromSelection: Annotation) {
            // We need to update the current selection to be the selection which contains all of its
            // current items (except for the ones that are going to be removed).
            val allMembersOfGroup =
                annotationHitDetector.getAllMembersOfGroup(annotationToBeRemovedFromSelection)
            // Without group information only the tapped annotation is removed.
            val newSelection: Collection<Annotation> = selectedAnnotations - (allMembersOfGroup ?: listOf(
                annotationToBeRemovedFromSelection))
            setSelectedAnnotations(newSelection)
        }

        /**
         * This method handles presenting the popup toolbar for the currently selected annotations.
         * It will be shown on the currently selected annotations.
         *
         * @param toolbar Toolbar to be shown.
         * @param ev Motion event that triggered the popup.
         */
        private fun showPopupToolbar(toolbar: PopupToolbar?, ev: MotionEvent) {
            // Dismiss a pre-existing popup toolbar and only show a new one if there is a toolbar provided.
            documentView.dismissActivePopupToolbar()
            if (toolbar != null) {
                // Convert the touch location to PDF coordinates.
                val touchPoint = PointF(ev.x, ev.y)
                TransformationUtils.convertViewPointToPdfPoint(touchPoint, pdfToViewMatrix)

                // Request a popup toolbar to be shown by the parent `DocumentView`.
                documentView.showPopupToolbar(toolbar, pageLayout.state.pageIndex, touchPoint.x, touchPoint.y)
            }
        }

        /**
         * This method handles presenting the popup toolbar when we have a selection.
         * It will be shown on the currently selected annotations.
         *
         * @param ev MotionEvent that triggered the selection.
         */
        private fun showPopupToolbarForSelection(ev: MotionEvent) {
            if (configuration.isAnnotationPopupToolbarEnabled) {
                // Create a popup toolbar for the selected annotations and show it.
                val toolbar = getSelectionPopToolbarForAnnotations(selectedAnnotations)
                showPopupToolbar(toolbar, ev)
            }
        }

        /**
         * Handles the creation of a selection popup toolbar for the currently selected annotations.
         *
         * @param annotations Annotations that are currently being edited.
         *
         * @return Popup toolbar that can be shown on top of the `PageLayout`. Can be `null` to hide the popup toolbar.
         */
        private fun getSelectionPopToolbarForAnnotations(annotations: List<Annotation>): PopupToolbar? {
            val popupToolbar = documentView.createNewPopupToolbar() ?: return null
            val menuItems: MutableList<PopupToolbarMenuItem> = ArrayList()
            val annotationEditingHandler = documentView.annotationEditingHandler
            if (annotationEditingHandler.isCopyEnabled(selectedAnnotations)) {
                menuItems.add(PopupToolbarMenuItem(R.id.pspdf__annotation_editing_toolbar_item_copy,
                    R.string.pspdf__copy))
            }
            if (annotationEditingHandler.isDeleteEnabled(selectedAnnotations)) {
                menuItems.add(PopupToolbarMenuItem(R.id.pspdf__annotation_editing_toolbar_item_delete,
                    R.string.pspdf__delete))
            }
            if (canUngroup(annotations)) {
                menuItems.add(PopupToolbarMenuItem(R.id.pspdf__annotation_editing_toolbar_item_ungroup,
                    R.string.pspdf__ungroup))
            }
            if (canGroup(annotations)) {
                menuItems.add(PopupToolbarMenuItem(R.id.pspdf__annotation_editing_toolbar_item_group,
                    R.string.pspdf__group))
            }
            if (documentView.interactionMode != DocumentView.InteractionMode.ANNOTATION_EDITING && selectedAnnotations.isNotEmpty()) {
                if (Modules.getFeatures().canEditAnnotationsAndIsEnabled(configuration)) {
                    menuItems.add(PopupToolbarMenuItem(R.id.pspdf__annotation_editing_toolbar_item_edit,
                        R.string.pspdf__edit))
                }
            }

            // Add the option to start a selection (we should only do this if we're not already
            // in selection mode, and if the ANNOTATION_MULTI_SELECTION tool is enabled in
            // the configuration)
            if (!documentView.isAnnotationMultiSelectionActive && Modules.getFeatures().canUseAnnotationTool(
                    configuration,
                    AnnotationTool.ANNOTATION_MULTI_SELECTION)
            ) {
                menuItems.add(PopupToolbarMenuItem(R.id.pspdf__annotation_editing_toolbar_item_select_objects,
                    R.string.pspdf__select_more))
            }
            popupToolbar.setMenuItems(menuItems)

            // Listen to selection popup toolbar item click events.
            popupToolbar.setOnPopupToolbarItemClickedListener { item -> handlePopupToolbarItemClick(item) }
            return popupToolbar
        }

        /**
         * If the single selected annotation is a measurement (but not a circle), shows the Magnifier
         * when one of its handles is touched.
         *
         * @param downEvent The down event triggering the Magnifier.
         */
        private fun handleMeasurementMagnifierVisibility(downEvent: MotionEvent) {
            val magnifierManager: MagnifierManager = pageLayout.parentView.magnifierManager ?: return
            val editMode = selectionPresenter.getEditModeFromTouch(downEvent) ?: return
            selectionPresenter.setTouchedHandle(editMode.editModeHandle)
            if (!editMode.isScaleOrEditHandleSet()) {
                return
            }
            val selectedAnnotations = getSelectedAnnotations()
            if (selectedAnnotations.size != 1) {
                return
            }
            val annotation = selectedAnnotations.first()
            if (annotation.isMeasurement && annotation.type != AnnotationType.CIRCLE) {
                val showPos = getMagnifierShowPosition(downEvent.x, downEvent.y, magnifierManager)

                // The magnifier is zoomed 2x.
                magnifierManager.setZoom(2F)
                val showMagnifier = Runnable { magnifierManager.show(showPos.first, showPos.second) }
                // Showing is delayed by 100 ms; endTouch removes the pending runnable so a quick
                // tap shows no magnifier.
                delayHandler.postDelayed(showMagnifier, showMagnifierDelay)
                showMagnifierRunnable = showMagnifier

                // Hide the touched handle.
                selectionPresenter.hideTouchedHandle(true)

                // If there is a corresponding Measurement label, then display it as well.
                annotation.measurementInfo?.label?.let { label -> pageLayout.parentView.showMeasurementPopupText(label) }
            }
        }

        /**
         * Called when the gesture is canceled.
         *
         * @param cancelEvent MotionEvent that canceled the gesture.
         */
        override fun onCancel(cancelEvent: MotionEvent) {
            endTouch()
            stopRecording()
        }

        /** Handles the cleanup of the current touch handling for this receiver.  */
        private fun endTouch() {
            isAnnotationMovingOnScroll = false
            finishRectangleSelectionMode()
            isTouching = false

            selectionPresenter.hideGuides()
            showMagnifierRunnable?.let {
                delayHandler.removeCallbacks(it)
            }
            val magnifierManager: MagnifierManager? = pageLayout.parentView.magnifierManager
            magnifierManager?.dismiss()

            // Hide the measurement text popup.
            pageLayout.parentView.hideMeasurementTextPopup()

            // Reset the touched handle.
            selectionPresenter.setTouchedHandle(EditModeHandle())
            selectionPresenter.hideTouchedHandle(false)

            // Apply the edits made during this touch.
            updateEditedAnnotations()
        }

        private fun finishRectangleSelectionMode() {
            if (!isInRectangleSelectionMode) {
                return
            }

            selectionPresenter.finishRectangleSelectionMode()
        }

        private fun getMagnifierShowPosition(
            touchX: Float,
            touchY: Float,
            magnifierManager: MagnifierManager,
        ): Pair<Float, Float> {
            // Translate the touch position into the coordinates of the Magnifier's view.
            val documentViewCoordinates = IntArray(2).also { pageLayout.getLocationInWindow(it) }
            val magnifierManagerViewCoordinates = IntArray(2).also { magnifierManager.view.getLocationInWindow(it) }
            // Window coordinates of both views turn the page-local touch into magnifier-view
            // coordinates; for example a page at x 40 and magnifier view at x 10 shift touch x 100
            // to 130.
            val showPos =
                Pair(
                    touchX + documentViewCoordinates[0] - magnifierManagerViewCoordinates[0],
                    touchY + documentViewCoordinates[1] - magnifierManagerViewCoordinates[1])
            return showPos
        }

        private fun startRectangleSelectionMode(ev: MotionEvent) {
            if (isInRectangleSelectionMode) {
                return
            }

            // Convert the event coordinates to PDF coordinates.
            val touchPoint = PointF(ev.x, ev.y)
            TransformationUtils.convertViewPointToPdfPoint(touchPoint, pdfToViewMatrix)
            selectionPresenter.startRectangleSelectionMode(touchPoint, themeConfiguration)
            clearSelection(true, true)
        }

        private fun stopRecording() {
            recorder?.stopRecording()
            recorder = null
        }

        private fun stretchRectangleSelectionTo(ev: MotionEvent) {
            // Convert the event coordinates to PDF coordinates.
            val touchPoint = PointF(ev.x, ev.y)
            TransformationUtils.convertViewPointToPdfPoint(touchPoint, pdfToViewMatrix)
            selectionPresenter.stretchRectangleSelectionTo(touchPoint)
        }

        private fun updateEditedAnnotations() {
            // Check if any changes were made.
            val annotationsChanged = selectionView.applyChangesToAnnotations()

            // Prepare the selected annotations for saving.
            val dirty = selectionView.prepareSelectedAnnotationsForSave()
            // Rendering is refreshed only when something changed, avoiding a re-render on every
            // tap.
            if (annotationsChanged || dirty) {
                // Synchronise the rendering of the page with the updated annotations.
                pageLayout.annotationRenderingCoordinator.refreshRenderingForAnnotations(selectedAnnotations,
                    false,
                    null)
            }
        }

        /**
         * Whether the parent hierarchy should be disallowed from intercepting the gesture started by the
         * given [MotionEvent].
         *
         * @param downEvent A [MotionEvent].
         *
         * @return `true` if the touch hits an edit handle of the current selection; `false` otherwise.
         */
        override fun isDisallowInterceptGesture(downEvent: MotionEvent) =
            hasSelection && selectionPresenter.getEditModeFromTouch(downEvent) != null
    }

    companion object {
        private const val LOG_TAG = "PSPDF.PageEditor"

        /** Timings used when the selected annotation is temporarily returned to the page. */
        private const val Z_INDEX_REVEAL_DURATION_MS = 1000L
        private const val Z_INDEX_REVEAL_ANIMATION_DURATION_MS = 300L

        /**
         * The [AnnotationType]s that are editable on the page when the configuration doesn't specify any.
         */
        private val DEFAULT_EDITABLE_ANNOTATION_TYPES = EnumSet.of(AnnotationType.INK,
            AnnotationType.FREETEXT,
            AnnotationType.NOTE,
            AnnotationType.HIGHLIGHT,
            AnnotationType.SQUIGGLY,
            AnnotationType.STRIKEOUT,
            AnnotationType.UNDERLINE,
            AnnotationType.STAMP,
            AnnotationType.LINE,
            AnnotationType.SQUARE,
            AnnotationType.CIRCLE,
            AnnotationType.POLYGON,
            AnnotationType.POLYLINE,
            AnnotationType.FILE,
            AnnotationType.SOUND,
            AnnotationType.REDACT)

        /**
         * The annotation types whose views are extracted into the selection layout when selected.
         */
        private val ANNOTATION_TYPES_WITH_EXTRACTED_VIEWS = EnumSet.of(AnnotationType.INK,
            AnnotationType.FREETEXT,
            AnnotationType.NOTE,
            AnnotationType.FILE,
            AnnotationType.SOUND,
            AnnotationType.STAMP,
            AnnotationType.LINE,
            AnnotationType.SQUARE,
            AnnotationType.CIRCLE,
            AnnotationType.POLYGON,
            AnnotationType.POLYLINE,
            AnnotationType.HIGHLIGHT,
            AnnotationType.SQUIGGLY,
            AnnotationType.STRIKEOUT,
            AnnotationType.UNDERLINE,
            AnnotationType.REDACT)

        /**
         * Returns true if we can pull this annotation into a view for editing.
         *
         * @param annotation The annotation instance to check.
         *
         * @return true if the annotation type is in [ANNOTATION_TYPES_WITH_EXTRACTED_VIEWS].
         */
        @JvmStatic
        fun isAnnotationExtractableToSelectionLayout(annotation: Annotation) = ANNOTATION_TYPES_WITH_EXTRACTED_VIEWS.contains(annotation.type)
        private const val SELECTION_VIEW_VISIBLE_ALPHA = 1.0f
        private const val SELECTION_VIEW_INVISIBLE_ALPHA = 0.0f
    }
}
