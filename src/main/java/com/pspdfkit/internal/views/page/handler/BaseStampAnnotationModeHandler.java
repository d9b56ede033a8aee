/*
 * Base class for tools that place a stamp where the user taps a page. The constructor sends tap
 * gestures to StampCreationGestureReceiver, and onTouchEvent passes every touch event to the
 * coordinator. A tap counts only if it stays within the touch slop of its down event and does not
 * land on the selected annotation. It then tells every active stamp handler to finish and save its
 * editor before startStampEditor opens a new one at the tap. onEnterMode caches the page layout,
 * document and page index used by tap handling and subclasses. Changing or exiting the mode closes
 * the editor without saving.
 */
package com.pspdfkit.internal.views.page.handler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.utilities.LocalizationUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import android.app.ProgressDialog;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.internal.views.utils.gestures.Gesture;
import com.pspdfkit.internal.views.utils.gestures.GestureCoordinator;
import com.pspdfkit.internal.views.utils.gestures.SimpleGestureReceiver;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.List;

public abstract class BaseStampAnnotationModeHandler implements AnnotationPageModeHandler {

    private final GestureCoordinator gestureCoordinator;

    private final AnnotationToolVariant toolVariant;

    protected final AnnotationCreationSpecialModeHandler handler;

    protected Context context;
    protected PageLayout pageLayout;
    protected PdfDocument document;
    protected int pageIndex;
    private ProgressDialog progressDialog;
    protected static final float MIN_STAMP_ANNOTATION_PDF_SIZE = 32.f;

    public BaseStampAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, AnnotationToolVariant toolVariant) {
        context = handler.getContext();
        this.handler = handler;
        this.toolVariant = toolVariant;
        this.gestureCoordinator = new GestureCoordinator(context);
        // Only taps are routed to the receiver; no other gesture is registered here.
        this.gestureCoordinator.setOrderedGestureReceivers(Gesture.Tap, new StampCreationGestureReceiver());
    }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() {
        return toolVariant;
    }

    /**
     * This will start the stamp editor in the pageview at the specified location.
     */
    public abstract void startStampEditor(float x, float y);

    /**
     * Called when stamp editor should finish saving the stamp.
     */
    public void finishStampEditor(boolean shouldSaveAnnotation) {
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showProgressDialog() {
        // The null check prevents a second dialog; hideProgressDialog clears the field so the next
        // call builds a new one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // 0 is ProgressDialog.STYLE_SPINNER, matching the indeterminate setting above.
            progressDialog.setProgressStyle(0);
            progressDialog.setMessage(LocalizationUtils.getString(context, R.string.pspdf__loading));
            progressDialog.show();
        }
    }

    @Override
    public boolean onChangeMode() {
        onRemoveListeners();
        // Passing false closes any open stamp editor without saving it.
        finishStampEditor(false);
        return false;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {

    }

    @Override
    public void onEnterMode(SpecialModeView specialModeView) {
        pageLayout = specialModeView.getParentView();
        document = pageLayout.getState().getDocument();
        pageIndex = pageLayout.getState().getPageIndex();
        // Runs after the page fields are cached, so the handler is registered with them already
        // set.
        handler.onEnterAnnotationCreationMode(this);
    }

    @Override
    public boolean onExitMode() {
        // Exiting reuses the change-mode cleanup, so listeners are removed and the editor is
        // closed unsaved before the exit is reported.
        onChangeMode();
        handler.onExitAnnotationCreationMode(this);
        return false;
    }

    @Override
    public boolean onRecycleMode() {
        // Recycling removes listeners but does not call finishStampEditor.
        onRemoveListeners();
        handler.onRecycleAnnotationCreationMode(this);
        return false;
    }

    @Override
    public void onPageViewUpdated(@NonNull Matrix matrix) {
        // NOOP in the Base. Implement in a subclass, if needed.
    }

    public void onRemoveListeners() {

    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return gestureCoordinator.onTouchEvent(event);
    }

    public void addStampAnnotationToDocument(@NonNull StampAnnotation annotation) {
        handler.getFragment().addAnnotationToPage(annotation, true, null);
    }

    public class StampCreationGestureReceiver extends SimpleGestureReceiver {

        /**
         * Raw screen position of the last down event; null after a cancel or after a handled tap.
         */
        @Nullable
        private Point lastDownEvent;

        @Override
        public boolean isInterestedInTap(MotionEvent event) {
            // Accepts every tap; the actual filtering happens in onTap.
            return true;
        }

        @Override
        public void onDown(MotionEvent event) {
            // Raw coordinates are kept so the slop check compares both events in the same screen
            // space.
            lastDownEvent = new Point((int) event.getRawX(), (int) event.getRawY());
        }

        @Override
        public void onCancel(MotionEvent event) {
            lastDownEvent = null;
        }

        @Override
        public boolean onTap(@NonNull MotionEvent event) {
            // Rejects a tap with no recorded down, or one whose pointer moved past the touch slop
            // between down and tap.
            if (lastDownEvent == null || ViewUtils.slopThresholdHit(context, lastDownEvent.x, lastDownEvent.y, (int) event.getRawX(), (int) event.getRawY())) {
                return false;
            }

            // Don't do anything if the tap was inside an annotation's bounding box or selection box.
            if (pageLayout.getPageEditor().isTouchOnSelectedAnnotation(event)) {
                return false;
            }

            // New stamp editor instance is starting.
            // Finish editing any previous stamps on all active pages.
            final List<AnnotationPageModeHandler> activeHandlers = handler.getActivePageModeHandlers();
            for (AnnotationPageModeHandler activeHandler : activeHandlers) {
                if (activeHandler instanceof BaseStampAnnotationModeHandler) {
                    ((BaseStampAnnotationModeHandler) activeHandler).finishStampEditor(true);
                }
            }

            // The editor uses view-local coordinates, unlike the raw coordinates used for the slop
            // check.
            startStampEditor(event.getX(), event.getY());
            // Cleared so that a further tap needs a fresh down event.
            lastDownEvent = null;

            return true;
        }

    }

}
