/*
 * Turns a single tap on a page into a note annotation. onEnterMode must run before any touch
 * handling, because it captures the page layout, document and page index that note creation uses.
 * onTouchEvent records the raw position of each down event. On an up event within touch slop, it
 * converts the tap point to PDF coordinates, grows it into a box and passes it to
 * createNoteAnnotation. That method applies defaults and colour, adds the note on a background
 * scheduler, and on the main thread selects it and opens editing. Enter, exit and recycle are
 * forwarded to the creation special mode handler.
 */
package com.pspdfkit.internal.views.page.handler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.utilities.rx.SimpleCompletableObserver;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class NoteCreationModeHandler implements AnnotationPageModeHandler {

    private static final String LOG_TAG = "PSPDF.NoteAnnotMHandler";

    @NonNull private final AnnotationCreationSpecialModeHandler handler;
    @NonNull private final AnnotationToolVariant toolVariant;
    @NonNull private final Context context;

    /**
     * Document of the page, taken from the page layout state on enter; its annotation provider
     * receives each new note.
     */
    PdfDocument document;
    /**
     * Page every note from this handler is created on, fixed at onEnterMode.
     */
    private int pageIndex;

    // Raw screen position of the last down event, used to detect taps.
    private Point lastDownEvent;
    /**
     * Supplies the PDF-to-view transformation, the page editor for selection and the configuration
     * flag for showing the note editor.
     */
    private PageLayout pageLayout;

    public NoteCreationModeHandler(
            @NonNull AnnotationCreationSpecialModeHandler handler,
            @NonNull AnnotationToolVariant toolVariant) {
        this.handler = handler;
        this.toolVariant = toolVariant;
        // Kept for the slop threshold check on each up event.
        this.context = handler.getContext();
    }

    @NonNull
    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.NOTE;
    }

    @Nullable
    @Override
    public AnnotationToolVariant getAnnotationToolVariant() {
        return toolVariant;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.NOTE_ANNOTATIONS;
    }

    @Override
    public void onEnterMode(@NonNull SpecialModeView specialModeView) {
        pageLayout = specialModeView.getParentView();
        document = pageLayout.getState().getDocument();
        pageIndex = pageLayout.getState().getPageIndex();

        // Registers this handler with the creation special mode handler; onExitMode and
        // onRecycleMode undo this through the matching calls.
        handler.onEnterAnnotationCreationMode(this);
    }

    @Override
    public boolean onChangeMode() {
        return false;
    }

    @Override
    public boolean onExitMode() {
        handler.onExitAnnotationCreationMode(this);
        return false;
    }

    @Override
    public boolean onRecycleMode() {
        handler.onRecycleAnnotationCreationMode(this);
        return false;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {}

    @Override
    public void onPageViewUpdated(@NonNull Matrix matrix) {}

    /**
     * Returns true only for a down event and for a tap-up that creates a note. An up after moving
     * past the slop, or with no recorded down, returns false and leaves lastDownEvent unchanged.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        // Create a note only for a tap that stayed within the touch slop.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP
                && lastDownEvent != null
                && !ViewUtils.slopThresholdHit(
                        context,
                        lastDownEvent.x,
                        lastDownEvent.y,
                        (int) motionEvent.getRawX(),
                        (int) motionEvent.getRawY())) {

            // Zero-size rect at the tap point in view coordinates, so the conversion yields a
            // single PDF point.
            RectF notePositionRect = new RectF(motionEvent.getX(), motionEvent.getY(), motionEvent.getX(), motionEvent.getY());
            // Converts the rect in place from view to PDF coordinates.
            TransformationUtils.convertViewRectToPdfRect(notePositionRect, pageLayout.getPdfToViewTransformation(null));

            // Expand the bounding box around the tapped position.
            notePositionRect.inset(-16, -16);
            // Negative insets grow every side by 16 PDF units, giving a 32 by 32 box. For example,
            // a point at (100, 200) becomes left 84, top 184, right 116, bottom 216.
            createNoteAnnotation(notePositionRect);

            // Cleared so a later up event without a fresh down cannot create a second note.
            lastDownEvent = null;
            return true;
        }

        // We need to track the down event here.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates, so the slop comparison matches the raw values read from the
            // up event.
            lastDownEvent = new Point(
                    (int) motionEvent.getRawX(),
                    (int) motionEvent.getRawY());
            return true;
        }

        return false;
    }

    private void createNoteAnnotation(@NonNull final RectF boundingBoxInPdfCoordinates) {
        // Add a note annotation at the tapped position.
        String icon = handler.getFragment().getAnnotationPreferences().getNoteAnnotationIcon(AnnotationTool.NOTE, toolVariant);
        // Note starts with empty contents; its icon comes from the preferences for the NOTE tool
        // and this variant.
        final NoteAnnotation annotation = new NoteAnnotation(pageIndex, boundingBoxInPdfCoordinates, "", icon);
        // Styling is applied before the add call, so the stored annotation already carries it.
        prepareNewAnnotationBeforeAdding(annotation);

        // The add runs on the background scheduler; callbacks are observed on the main thread
        // because they touch the page layout and fragment.
        document.getAnnotationProvider().addAnnotationToPageAsync(annotation)
                .subscribeOn(Modules.getThreading().getBackgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Select the new annotation.
                        pageLayout.getPageEditor().setSelectedAnnotations(annotation);
                        handler.getFragment().notifyAnnotationHasChanged(annotation);
                        handler.getFragment().enterAnnotationEditingMode(annotation);

                        // Show the note editor if needed.
                        if (pageLayout.getPdfConfiguration().showNoteEditorForNewNoteAnnotations()) {
                            handler.showAnnotationEditor(annotation);
                        }

                        Modules.getAnalytics().event("create_annotation")
                                .addAnnotationData(annotation)
                                .send();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // On failure the error is only logged; nothing is selected and no editor
                        // opens.
                        PdfLog.e(LOG_TAG, throwable, "Failed to create note annotation.");
                    }
                });
    }

    /**
     * Defaults are applied first and the preference colour is set afterwards, so the preference
     * colour replaces any default colour.
     */
    public void prepareNewAnnotationBeforeAdding(@NonNull final NoteAnnotation annotation) {
        handler.applyAnnotationDefaults(annotation);
        annotation.setColor(handler.getFragment().getAnnotationPreferences().getColor(AnnotationTool.NOTE, toolVariant));
    }
}
