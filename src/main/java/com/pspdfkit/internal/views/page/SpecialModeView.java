/*
 * Hosts the active page interaction handler for a PageLayout and routes drawing, touch input and
 * transform updates to it. Entering annotation creation, content editing or text selection
 * replaces currentModeHandler, calling onChangeMode or onExitMode on the old handler before
 * onEnterMode on the new one; exitSpecialMode and recycle clear it. A second handler,
 * pageModeHandlerViewHolder, is set separately and is drawn and updated alongside but never gets
 * touches. updateView pushes the parent's PDF-to-view transformation to both handlers only while
 * the parent has state, then schedules a redraw.
 */
package com.pspdfkit.internal.views.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.instant.internal.views.page.InstantCommentMarkerCreationModeHandler;
import com.pspdfkit.instant.internal.views.page.InstantHighlightCommentCreationModeHandler;
import com.pspdfkit.internal.annotations.shapes.SimpleShape;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.specialMode.handler.ContentEditingSpecialModeHandler;
import com.pspdfkit.internal.specialMode.handler.TextSelectionSpecialModeHandler;
import com.pspdfkit.internal.ui.ImmersiveModeManager;
import com.pspdfkit.internal.utilities.ImmersiveModeUtils;
import com.pspdfkit.internal.utilities.recycler.Recyclable;
import com.pspdfkit.internal.views.page.handler.AnnotationMultiSelectionModeHandler;
import com.pspdfkit.internal.views.page.handler.AnnotationPageModeHandler;
import com.pspdfkit.internal.views.page.handler.CameraImageStampAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.CircleAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.ContentEditingModeHandler;
import com.pspdfkit.internal.views.page.handler.EraserAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.FreeTextAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.GalleryImageStampAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.HighlightAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.InkAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.LineAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.MagicInkAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.MeasurementAreaPolygonAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.MeasurementAreaSimpleShapeAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.MeasurementDistanceAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.MeasurementPerimeterAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.NoneAnnotationSelectedModeHandler;
import com.pspdfkit.internal.views.page.handler.NoteCreationModeHandler;
import com.pspdfkit.internal.views.page.handler.PageModeHandler;
import com.pspdfkit.internal.views.page.handler.PageModeHandlerType;
import com.pspdfkit.internal.views.page.handler.PolygonAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.PolylineAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.RedactionModeHandler;
import com.pspdfkit.internal.views.page.handler.SignatureAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.SoundAnnotationCreationModeHandler;
import com.pspdfkit.internal.views.page.handler.SquareAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.SquigglyAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.StampAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.StrikeoutAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.TextSelectionModeHandler;
import com.pspdfkit.internal.views.page.handler.UnderlineAnnotationModeHandler;
import com.pspdfkit.internal.views.page.handler.utils.EraserToolsProvider;
import com.pspdfkit.internal.views.page.helpers.AnnotationHitDetector;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.utils.PdfLog;

/**
 * View that handles special interactions of {@link PageLayout}, like inking, erasing, note
 * creation.
 */
public class SpecialModeView extends View implements Recyclable {

    private final String LOG_TAG = "PSPDF.SpecialModeView";
    /**
     * Looked up from the context once at construction; it may be null, which is why onTouchEvent
     * checks it before use.
     */
    private final ImmersiveModeManager immersiveModeManager;
    /**
     * Only handed on to the signature handler when that tool is entered.
     */
    private final AnnotationHitDetector annotationHitDetector;
    /**
     * Extra handler that is drawn after currentModeHandler and gets the same transform updates,
     * but receives no touches and no enter or exit calls. Only its setter and
     * removePageModeHandlerViewHolder change it.
     */
    @Nullable private PageModeHandler pageModeHandlerViewHolder;

    /**
     * Null means no special mode is active; onDraw, onTouchEvent, updateView and isInSpecialMode
     * all treat null as nothing to do.
     */
    @Nullable private PageModeHandler currentModeHandler;

    public SpecialModeView(final Context context, final AnnotationHitDetector annotationHitDetector) {
        super(context);
        immersiveModeManager = ImmersiveModeUtils.getImmersiveModeManager(context);
        this.annotationHitDetector = annotationHitDetector;
    }

    /**
     * Builds a handler for the given tool and variant and makes it current, unless that exact tool
     * and variant is already active. A text-selection mode is fully exited first, while any other
     * previous handler only gets onChangeMode before being replaced.
     */
    public void enterAnnotationCreationMode(
            AnnotationTool annotationTool,
            AnnotationToolVariant annotationToolVariant,
            @NonNull AnnotationCreationSpecialModeHandler annotationCreationSpecialModeHandler) {
        PdfLog.d(LOG_TAG, "Entering annotation creation mode for " + annotationTool + ".");

        if (currentModeHandler != null) {
            // Going through exitSpecialMode calls onExitMode, may redraw, and nulls
            // currentModeHandler before the new handler is built.
            if (currentModeHandler.getPageModeHandlerType() == PageModeHandlerType.TEXT_SELECTION) {
                exitSpecialMode();
            } else {
                // Every handler other than text selection is assumed here to be an
                // AnnotationPageModeHandler. If both the tool and the variant match, the mode is
                // already active, so the method returns and the existing handler keeps its
                // in-progress state.
                if (((AnnotationPageModeHandler) currentModeHandler).getAnnotationTool().equals(annotationTool)
                        && ((AnnotationPageModeHandler) currentModeHandler)
                                .getAnnotationToolVariant()
                                .equals(annotationToolVariant)) {
                    return;
                }
                // onChangeMode reports whether the view needs refreshing; the old handler is then
                // overwritten below without an onExitMode call.
                if (currentModeHandler.onChangeMode()) {
                    updateView();
                }
            }
        }

        // Each tool maps to its own handler class. FREETEXT and FREETEXT_CALLOUT share one class,
        // as do distance measurement and scale calibration, so those handlers receive the tool
        // itself to tell the cases apart.
        switch (annotationTool) {
            case NONE:
                currentModeHandler = new NoneAnnotationSelectedModeHandler(annotationCreationSpecialModeHandler);
                break;
            case ANNOTATION_MULTI_SELECTION:
                currentModeHandler = new AnnotationMultiSelectionModeHandler(annotationCreationSpecialModeHandler);
                break;
            case INK:
                currentModeHandler =
                        new InkAnnotationModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case HIGHLIGHT:
                currentModeHandler =
                        new HighlightAnnotationModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case SQUIGGLY:
                currentModeHandler =
                        new SquigglyAnnotationModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case STRIKEOUT:
                currentModeHandler =
                        new StrikeoutAnnotationModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case UNDERLINE:
                currentModeHandler =
                        new UnderlineAnnotationModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case REDACTION:
                currentModeHandler =
                        new RedactionModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case STAMP:
                currentModeHandler =
                        new StampAnnotationModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case IMAGE:
                currentModeHandler = new GalleryImageStampAnnotationModeHandler(
                        annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case CAMERA:
                currentModeHandler = new CameraImageStampAnnotationModeHandler(
                        annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            // The eraser also gets a circle paint and an extracted-annotations view, both taken
            // from the provider using the creation handler.
            case ERASER:
                currentModeHandler = new EraserAnnotationModeHandler(
                        annotationCreationSpecialModeHandler,
                        EraserToolsProvider.getEraserCirclePaint(annotationCreationSpecialModeHandler),
                        EraserToolsProvider.getExtractedAnnotationsView(annotationCreationSpecialModeHandler));
                break;
            case FREETEXT:
            case FREETEXT_CALLOUT:
                currentModeHandler = new FreeTextAnnotationModeHandler(
                        annotationCreationSpecialModeHandler, annotationTool, annotationToolVariant);
                break;
            case NOTE:
                currentModeHandler =
                        new NoteCreationModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case MAGIC_INK:
                currentModeHandler =
                        new MagicInkAnnotationModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case LINE:
                currentModeHandler =
                        new LineAnnotationModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case SQUARE:
                currentModeHandler =
                        new SquareAnnotationModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case CIRCLE:
                currentModeHandler =
                        new CircleAnnotationModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case POLYGON:
                currentModeHandler =
                        new PolygonAnnotationModeHandler(annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case POLYLINE:
                currentModeHandler = new PolylineAnnotationModeHandler(
                        annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case MEASUREMENT_DISTANCE:
            case MEASUREMENT_SCALE_CALIBRATION:
                currentModeHandler = new MeasurementDistanceAnnotationModeHandler(
                        annotationCreationSpecialModeHandler, annotationToolVariant, annotationTool);
                break;
            case MEASUREMENT_PERIMETER:
                currentModeHandler = new MeasurementPerimeterAnnotationModeHandler(
                        annotationCreationSpecialModeHandler, annotationToolVariant);
                break;

            case MEASUREMENT_AREA_POLYGON:
                currentModeHandler = new MeasurementAreaPolygonAnnotationModeHandler(
                        annotationCreationSpecialModeHandler, annotationToolVariant);
                break;

            // Ellipse and rectangle area measurements share one handler class; the SimpleShape
            // type tells it which outline to draw.
            case MEASUREMENT_AREA_ELLIPSE:
                currentModeHandler = new MeasurementAreaSimpleShapeAnnotationModeHandler(
                        annotationCreationSpecialModeHandler, annotationToolVariant, SimpleShape.Type.CIRCLE);
                break;
            case MEASUREMENT_AREA_RECT:
                currentModeHandler = new MeasurementAreaSimpleShapeAnnotationModeHandler(
                        annotationCreationSpecialModeHandler, annotationToolVariant, SimpleShape.Type.SQUARE);
                break;

            case SOUND:
                currentModeHandler = new SoundAnnotationCreationModeHandler(
                        annotationCreationSpecialModeHandler, annotationToolVariant);
                break;

            // Signature is the only tool whose handler gets the hit detector.
            case SIGNATURE:
                currentModeHandler = new SignatureAnnotationModeHandler(
                        annotationCreationSpecialModeHandler, annotationToolVariant, annotationHitDetector);
                break;

            case INSTANT_COMMENT_MARKER:
                currentModeHandler = new InstantCommentMarkerCreationModeHandler(
                        annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            case INSTANT_HIGHLIGHT_COMMENT:
                currentModeHandler = new InstantHighlightCommentCreationModeHandler(
                        annotationCreationSpecialModeHandler, annotationToolVariant);
                break;
            default:
                break;
        }
        // Inform that we have entered the special mode.
        currentModeHandler.onEnterMode(this);
        // Finally update the view.
        updateView();
    }

    /**
     * Always builds a fresh content-editing handler for the parent's current page index, after
     * calling onExitMode on any previous handler and ignoring its result. Unlike the annotation
     * entry point it does not call updateView. The parent must be a PageLayout with state, because
     * its page index is read.
     */
    public void enterContentEditingMode(@NonNull final ContentEditingSpecialModeHandler handler) {
        if (currentModeHandler != null) {
            currentModeHandler.onExitMode();
        }
        currentModeHandler = new ContentEditingModeHandler(
                handler, getContext(), getParentView().getState().getPageIndex());
        // Inform that we have entered the special mode.
        currentModeHandler.onEnterMode(this);
    }

    /** Enters text selection mode on the passed handler. */
    public void enterTextSelectionMode(
            final TextSelection textSelection,
            @NonNull final TextSelectionSpecialModeHandler textSelectionSpecialModeHandler) {

        if (currentModeHandler != null) {
            if (currentModeHandler instanceof TextSelectionModeHandler) {
                // We are already in the "selected text" mode, not entering it again, but we pass
                // the new text selection to the handler.
                ((TextSelectionModeHandler) currentModeHandler).setTextSelection(textSelection);
                return;
            } else {
                // Any other handler is exited; whether it asked for a redraw is ignored, and no
                // updateView follows.
                currentModeHandler.onExitMode();
            }
        }

        currentModeHandler = new TextSelectionModeHandler(textSelection, textSelectionSpecialModeHandler);
        // Inform that we have entered the special mode.
        currentModeHandler.onEnterMode(this);
    }

    /** Exits an active special mode. */
    public void exitSpecialMode() {
        // onExitMode returning true means the handler changed what is drawn. updateView runs
        // before the field is cleared, so the exiting handler still receives one last
        // onPageViewUpdated call before it is dropped.
        if (currentModeHandler != null) {
            PdfLog.d(LOG_TAG, "Exiting special mode.");

            if (currentModeHandler.onExitMode()) {
                updateView();
            }

            currentModeHandler = null;
        }
    }

    @Nullable
    public PageModeHandler getCurrentMode() {
        return currentModeHandler;
    }

    /**
     * Casts the raw parent, so this view must only be added to a PageLayout. While detached, the
     * cast of the null parent returns null.
     */
    public PageLayout getParentView() {
        return (PageLayout) getParent();
    }

    /**
     * Requires both a local handler and the grandparent's own special-mode flag; a handler on its
     * own is not enough. The grandparent is reached through the parent, so this must only be
     * called while attached.
     */
    public boolean isInSpecialMode() {
        return currentModeHandler != null && getParentView().getParentView().isInSpecialMode();
    }

    /**
     * The active mode is drawn first and the view-holder handler on top of it, so the holder's
     * drawing overlaps the mode's.
     */
    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (currentModeHandler != null) {
            currentModeHandler.onDraw(canvas);
        }

        if (pageModeHandlerViewHolder != null) {
            pageModeHandlerViewHolder.onDraw(canvas);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(final MotionEvent event) {
        // Restore the immersive mode interruption if the user puts his finger on the screen on the
        // active
        // edit mode.
        if (event.getAction() == MotionEvent.ACTION_DOWN && immersiveModeManager != null) {
            immersiveModeManager.restoreImmersiveMode(false);
        }

        // Handle the event.
        if (currentModeHandler != null && currentModeHandler.onTouchEvent(event)) {
            return true;
        }

        return false;
    }

    /** Exits the mode and than ends the view's life-cycle. */
    @Override
    public void recycle() {
        if (currentModeHandler != null) {
            PdfLog.d(LOG_TAG, "Exiting special mode.");

            if (currentModeHandler.onRecycleMode()) {
                updateView();
            }

            currentModeHandler = null;
        }
    }

    public void removePageModeHandlerViewHolder() {
        pageModeHandlerViewHolder = null;
    }

    /**
     * Replaces any earlier holder without notifying it. The new holder gets no transformation
     * until the next updateView call.
     */
    public void setPageModeHandlerViewHolder(@NonNull final PageModeHandler pageModeHandlerViewHolder) {
        this.pageModeHandlerViewHolder = pageModeHandlerViewHolder;
    }

    /**
     * Does nothing while detached or before the parent has state, so handlers only ever receive a
     * transformation from a ready page. Each handler gets its own result of
     * getPdfToViewTransformation(null), and the redraw is posted for the next animation frame
     * rather than drawn at once.
     */
    public void updateView() {
        if (getParentView() != null && getParentView().hasState()) {
            if (currentModeHandler != null) {
                currentModeHandler.onPageViewUpdated(getParentView().getPdfToViewTransformation(null));
            }

            if (pageModeHandlerViewHolder != null) {
                pageModeHandlerViewHolder.onPageViewUpdated(getParentView().getPdfToViewTransformation(null));
            }

            postInvalidateOnAnimation();
        }
    }
}
