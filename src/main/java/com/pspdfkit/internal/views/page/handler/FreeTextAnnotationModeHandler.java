/*
 * Lets a user place a free text annotation, or a callout variant, by tapping a page. A gesture
 * detector accepts a confirmed single tap that stayed within the touch slop of its down point. It
 * then ends any edit in progress on every active handler of this class and builds a new annotation
 * at the tap point, sized from a dp default, the text size and the border thickness. The
 * annotation is styled from the creation handler's settings and added to the page. While it is
 * being edited, touches go first to the page editor and style changes are copied onto it;
 * deselection, or a page change while this page is hidden, ends the edit. onEnterMode supplies the
 * page layout and document, so a tap creates nothing before it runs, and every exit path removes
 * the listeners it registers.
 */
package com.pspdfkit.internal.views.page.handler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.annotations.configuration.FreeTextAnnotationConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.utilities.DrawingUtils;
import com.pspdfkit.internal.utilities.FreeTextAnnotationExtensions;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.listeners.SimpleDocumentListener;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import com.pspdfkit.utils.FreeTextAnnotationUtils;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Special mode for creating FreeText annotations. This handler can act as a handler for both the FreeText annotation (tool == FREETEXT) and the FreeTextCallout
 * annotation (tool == FREETEXT_CALLOUT). The callout variant additionally sets the callout intent, the line end and the call out points.
 */
public class FreeTextAnnotationModeHandler implements AnnotationPageModeHandler, AnnotationManager.OnAnnotationCreationModeSettingsChangeListener, AnnotationManager.OnAnnotationDeselectedListener {

    /**
     * Default edge length, in dp, of the square annotation box, before it is converted to pixels,
     * scaled by zoom and turned into PDF units.
     */
    private static final int DEFAULT_ANNOTATION_SIZE_DP = 80;

    @NonNull private final AnnotationCreationSpecialModeHandler handler;
    @NonNull private final AnnotationTool annotationTool;
    @NonNull private final AnnotationToolVariant toolVariant;
    @NonNull private final GestureDetector gestureDetector;
    @Nullable private final Context context;
    /**
     * Raw screen position of the last down event; it becomes null on a cancelled gesture, and then
     * the next confirmed tap is ignored.
     */
    @Nullable private Point lastDownEvent;
    @Nullable private SimpleDocumentListener documentListener;

    /**
     * Annotation created by the last accepted tap and still being edited. While it is non-null,
     * touches go to the page editor first and settings changes are applied to it. It is cleared by
     * finishFreeTextEditor or when the editor deselects it.
     */
    @Nullable private FreeTextAnnotation editedAnnotation = null;

    /**
     * Set in onEnterMode and still null before it.
     */
    private PageLayout pageLayout;
    private PdfDocument document;

    public FreeTextAnnotationModeHandler(@NonNull AnnotationCreationSpecialModeHandler handler,
                                  @NonNull AnnotationTool annotationTool,
                                  @NonNull AnnotationToolVariant annotationToolVariant) {
        this.handler = handler;
        this.toolVariant = annotationToolVariant;
        this.context = handler.getContext();
        this.annotationTool = annotationTool;
        // Built once here; its listener shares lastDownEvent with onTouchEvent.
        gestureDetector = new GestureDetector(handler.getContext(), new FreeTextAnnotationGestureListener());
    }

    //region AnnotationPageModeHandler implementation

    @NonNull
    @Override
    public AnnotationTool getAnnotationTool() {
        return annotationTool;
    }

    @NonNull
    @Override
    public AnnotationToolVariant getAnnotationToolVariant() {
        return toolVariant;
    }

    @Override
    public void onPageViewUpdated(@NonNull Matrix matrixForLevel) {

    }

    @Override
    public void onEnterMode(@NonNull SpecialModeView parentView) {
        pageLayout = parentView.getParentView();
        document = pageLayout.getState().getDocument();
        // Both listeners are removed in removeListeners, which onChangeMode, onExitMode and
        // onRecycleMode all reach.
        handler.getAnnotationEventDispatcher().addOnAnnotationCreationModeSettingsChangeListener(this);
        handler.getAnnotationEventDispatcher().addOnAnnotationDeselectedListener(this);
        handler.onEnterAnnotationCreationMode(this);

        documentListener = new SimpleDocumentListener() {
            @Override
            public void onPageChanged(@NonNull PdfDocument document, int pageIndex) {
                // The edit ends, as a non-cancel, only when the document moves to another page and
                // no part of this page view is visible any more.
                if (pageIndex != pageLayout.getState().getPageIndex() && !pageLayout.getLocalVisibleRect(new Rect())) {
                    finishFreeTextEditor(false);
                }
            }
        };
        // Kept in a field so that removeListeners can unregister this same instance.
        handler.getFragment().addDocumentListener(documentListener);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // no-op
    }

    /**
     * Evaluation short-circuits: the gesture detector sees an event only when no annotation is
     * being edited or the page editor did not consume it. A tap that the editor handles inside the
     * edited annotation therefore never starts another one.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {

        //Reset last down event if the gesture is being canceled.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // With no recorded down, onSingleTapConfirmed rejects the tap that a cancelled gesture
            // could still produce.
            lastDownEvent = null;
        }

        // If we have an edited annotation we forward the event to the page editor and consume any
        // events that it handles.
        return (editedAnnotation != null && pageLayout.getPageEditor().dispatchTouchEvent(event)) || gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onExitMode() {
        // onChangeMode only removes the listeners; exiting also notifies the creation handler. It
        // always returns false.
        onChangeMode();

        handler.onExitAnnotationCreationMode(this);

        return false;
    }

    @Override
    public boolean onRecycleMode() {
        // Removes the same listeners as onChangeMode, but notifies the handler through its recycle
        // callback instead of the exit one.
        removeListeners();

        handler.onRecycleAnnotationCreationMode(this);

        return false;
    }

    @Override
    public boolean onChangeMode() {
        removeListeners();

        return false;
    }

    @NonNull
    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        // One class serves both tools, so the reported type follows the tool given to the
        // constructor.
        if (annotationTool == AnnotationTool.FREETEXT_CALLOUT) {
            return PageModeHandlerType.FREETEXT_CALLOUT_ANNOTATIONS;
        } else {
            return PageModeHandlerType.FREETEXT_ANNOTATIONS;
        }
    }
    //endregion

    //region OnAnnotationCreationModeSettingsChangeListener implementation

    @Override
    public void onAnnotationCreationModeSettingsChange(@NonNull AnnotationCreationController controller) {
        // Only the annotation being edited follows settings changes. Color, text size, fill and
        // alpha are copied, while border and font are not, and the selected views are refreshed so
        // the page shows the change.
        if (editedAnnotation != null) {
            editedAnnotation.setColor(controller.getColor());
            editedAnnotation.setTextSize(controller.getTextSize());
            editedAnnotation.setFillColor(controller.getFillColor());
            editedAnnotation.setAlpha(controller.getAlpha());
            pageLayout.getPageEditor().refreshSelectedAnnotationViews();
        }
    }
    //endregion

    //region OnAnnotationDeselectedListener implementation

    @Override
    public void onAnnotationDeselected(@NonNull Annotation annotation, boolean nextSelected) {
        // Compared by identity. Once the edited annotation is deselected, the reference is dropped
        // and touches reach the gesture detector directly again.
        if (annotation == editedAnnotation) {
            editedAnnotation = null;
        }
    }
    //endregion

    //region Helper methods

    private void removeListeners() {
        handler.getAnnotationEventDispatcher().removeOnAnnotationCreationModeSettingsChangeListener(this);
        handler.getAnnotationEventDispatcher().removeOnAnnotationDeselectedListener(this);

        // Still null if onEnterMode never ran.
        if (documentListener != null) {
            handler.getFragment().removeDocumentListener(documentListener);
        }
    }

    /**
     * Does nothing until onEnterMode has supplied the document.
     */
    private void startFreeTextEditor(float viewX, float viewY) {
        if (document == null) {
            return;
        }

        PointF annotationPosition;
        final Matrix pdfToView = pageLayout.getPdfToViewTransformation(null);
        float textSize = handler.getTextSize();
        final float thickness = handler.getThickness();

        // We need to resize the annotation if we have thick borders and / or large text.
        float minimumSizeForText = FreeTextAnnotationExtensions.getMinimalFreeTextSize(thickness, textSize);

        // The 80 dp default becomes pixels, is scaled by the page zoom and is converted to PDF
        // units with the pdf-to-view matrix. If the minimum size for the current text size and
        // border thickness is larger, that minimum is used instead.
        float annotationHeight = DEFAULT_ANNOTATION_SIZE_DP;
        annotationHeight = ViewUtils.dpToPx(pageLayout.getContext(), (int)annotationHeight);
        annotationHeight *= pageLayout.getState().getZoom();
        annotationHeight = TransformationUtils.convertViewSizeToPdfSize(annotationHeight, pdfToView);
        annotationHeight = Math.max(minimumSizeForText, annotationHeight);

        // The tap point arrives in view coordinates and is converted in place to PDF coordinates.
        annotationPosition = new PointF(viewX, viewY);
        TransformationUtils.convertViewPointToPdfPoint(annotationPosition, pdfToView);

        // Create annotation bounding box, keeping in mind the aspect ratio - 1:1.
        RectF boundingBox = new RectF(annotationPosition.x, annotationPosition.y,
                annotationPosition.x + annotationHeight, annotationPosition.y - annotationHeight);

        // The page rect uses PDF orientation, with top equal to the page height and bottom equal
        // to 0. This matches the box above, whose bottom is y minus the height, so the clamp keeps
        // the box on the page.
        Size pageSize = document.getPageSize(pageLayout.getState().getPageIndex());
        final RectF pageRectInPdfCoordinates = new RectF(0, pageSize.height, pageSize.width, 0);

        DrawingUtils.clampPdfRectToRect(boundingBox, pageRectInPdfCoordinates);

        // Scrolls so that the new box is visible, animating over 200 ms.
        pageLayout.getParentView().scrollTo(boundingBox, pageLayout.getState().getPageIndex(), 200L, false);

        // Starts with empty text, which the user then types in the editor.
        editedAnnotation = new FreeTextAnnotation(pageLayout.getState().getPageIndex(), boundingBox, "");

        // Defaults are applied first so that the explicit creation settings below override them.
        handler.applyAnnotationDefaults(editedAnnotation);
        editedAnnotation.setColor(handler.getColor());
        editedAnnotation.setTextSize(handler.getTextSize());
        editedAnnotation.setFillColor(handler.getFillColor());
        editedAnnotation.setAlpha(handler.getAlpha());

        BorderStylePreset borderPreset = handler.getBorderStylePreset();
        editedAnnotation.setBorderStyle(borderPreset.getBorderStyle());
        editedAnnotation.setBorderEffect(borderPreset.getBorderEffect());
        editedAnnotation.setBorderEffectIntensity(borderPreset.getBorderEffectIntensity());
        editedAnnotation.setBorderDashArray(borderPreset.getDashArray());
        if (borderPreset.hasBorder()) {
            // If we have an active border, we use the defined border thickness.
            editedAnnotation.setBorderWidth(handler.getThickness());
        } else {
            // If we don't have a border, we use a line thickness of 1 as the default.
            editedAnnotation.setBorderWidth(1f);
        }

        editedAnnotation.setFontName(handler.getFont().getName());

        if (annotationTool == AnnotationTool.FREETEXT_CALLOUT) {
            editedAnnotation.setIntent(FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT);
            // Only the first element of the line-end pair is used.
            editedAnnotation.setLineEnd(handler.getLineEnds().first);

            // The resize must come before the callout points are placed, because their positions
            // are derived from the resized bounding box, which is read back just below.
            FreeTextAnnotationExtensions.resizeAnnotationToFitText(editedAnnotation, pageSize,
                    FreeTextAnnotationUtils.ScaleMode.SCALE, FreeTextAnnotationUtils.ScaleMode.SCALE, null);

            boundingBox = editedAnnotation.getBoundingBox(boundingBox);
            final float textGap = 100f;
            final float linePivotHeight = 50f;

            // Add a call out line starting left of the text; the remaining points are placed by positionCallOutPoints.
            List<PointF> points = new ArrayList<>();
            // Example: with box left 300 and centerY 400, the first point is (200, 350). Each
            // coordinate is clamped at 0, so a box near the page's left or bottom edge never gives
            // a negative point.
            points.add(new PointF(Math.max(0f, boundingBox.left - textGap), Math.max(0f, boundingBox.centerY() - linePivotHeight)));
            // Two placeholder points make the list three long before positionCallOutPoints fills
            // them in.
            points.add(new PointF());
            points.add(new PointF());
            editedAnnotation.setCallOutPoints(points);
            FreeTextAnnotationExtensions.positionCallOutPoints(editedAnnotation);
        } else {
            // If we are creating a regular free text annotation, we might have horizontal or vertical resizing enabled.
            FreeTextAnnotationConfiguration config = handler.getFragment().getAnnotationConfiguration().get(annotationTool, toolVariant, FreeTextAnnotationConfiguration.class);

            // Always set the rotation to zero when introducing a new annotation.
            editedAnnotation.setRotation(0);

            // Without a configuration, the box keeps the size computed above. Horizontal resizing
            // wins over vertical, and vertical resizing keeps the width fixed while scaling the
            // height.
            if (config != null) {
                if (config.isHorizontalResizingEnabled()) {
                    FreeTextAnnotationExtensions.resizeAnnotationToFitText(editedAnnotation, pageSize,
                            FreeTextAnnotationUtils.ScaleMode.SCALE, FreeTextAnnotationUtils.ScaleMode.SCALE, null);
                } else if (config.isVerticalResizingEnabled()) {
                    FreeTextAnnotationExtensions.resizeAnnotationToFitText(editedAnnotation, pageSize,
                            FreeTextAnnotationUtils.ScaleMode.FIXED, FreeTextAnnotationUtils.ScaleMode.SCALE, null);
                }
            }
        }

        // Add the annotation to the page.
        handler.getFragment().addAnnotationToPage(editedAnnotation, true);
    }

    /**
     * Public so that other handlers of this class can end this one's edit, and a no-op when
     * nothing is being edited. fromCancel is passed through to clearSelection.
     */
    public void finishFreeTextEditor(boolean fromCancel) {
        if (editedAnnotation == null) {
            return;
        }

        //Deselect the annotation and finish editing.
        pageLayout.getPageEditor().clearSelection(false, fromCancel);

        // Cleared here as well, so the handler's state is reset whatever clearSelection
        // dispatches.
        editedAnnotation = null;
    }

    /**
     * Turns raw touches into the tap that creates an annotation, rejecting taps whose finger
     * drifted past the slop threshold.
     */
    private class FreeTextAnnotationGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            //Save last down event to check tap slop threshold.
            lastDownEvent = new Point((int) e.getRawX(), (int) e.getRawY());
            // Returning true from onDown is what lets GestureDetector go on to deliver the later
            // tap callbacks.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            //Check if the current motion event has been slopped.
            if (lastDownEvent == null || ViewUtils.slopThresholdHit(context, lastDownEvent.x, lastDownEvent.y, (int) e.getRawX(), (int) e.getRawY())) {
                // The tap is rejected when no down was recorded or when the finger moved past the
                // slop threshold between down and tap, both measured in raw screen coordinates.
                return false;
            }

            // Iterate through all active page mode handlers and finish editing on any existing FreeTextAnnotationModeHandler.
            for (AnnotationPageModeHandler pageModeHandler : handler.getActivePageModeHandlers()) {
                // Only this handler's own edit is finished as a cancel; other free text handlers
                // finish theirs normally.
                if (pageModeHandler instanceof FreeTextAnnotationModeHandler) {
                    ((FreeTextAnnotationModeHandler) pageModeHandler).finishFreeTextEditor(pageModeHandler == FreeTextAnnotationModeHandler.this);
                }
            }

            // Uses coordinates relative to the view, not raw ones, since startFreeTextEditor maps
            // them through the page's pdf-to-view matrix.
            startFreeTextEditor(e.getX(), e.getY());

            return true;
        }
    }

    //endregion
}
