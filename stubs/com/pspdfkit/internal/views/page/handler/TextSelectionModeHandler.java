// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.TextSelectionModeHandler
// (the page handler while text is selected: it holds the selection, which a new selection on the
// same page replaces). The stand-in shows no pages, so it draws no selection and takes no touches.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.internal.specialMode.handler.TextSelectionSpecialModeHandler;
import com.pspdfkit.internal.views.page.SpecialModeView;

public class TextSelectionModeHandler implements PageModeHandler {
    /** Which selection handle the user drags, if any. */
    public enum HandleDragStatus {
        NO_DRAG,
        DRAGGING_LEFT,
        DRAGGING_RIGHT
    }

    /** Told when a selection handle starts or stops being dragged. */
    public interface OnDragStatusChangeListener {
        void onDragStatusChanged(HandleDragStatus handleDragStatus);
    }

    private TextSelection textSelection;
    private final TextSelectionSpecialModeHandler handler;
    private SpecialModeView specialModeView;

    public TextSelectionModeHandler(TextSelection textSelection, TextSelectionSpecialModeHandler handler) {
        this.textSelection = textSelection;
        this.handler = handler;
    }

    public TextSelection getTextSelection() {
        return textSelection;
    }

    public void setTextSelection(TextSelection textSelection) {
        this.textSelection = textSelection;
        if (specialModeView != null) {
            specialModeView.invalidate();
        }
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.TEXT_SELECTION;
    }

    @Override
    public void onEnterMode(SpecialModeView specialModeView) {
        this.specialModeView = specialModeView;
    }

    @Override
    public boolean onExitMode() {
        textSelection = null;
        return true;
    }

    @Override
    public boolean onRecycleMode() {
        textSelection = null;
        return false;
    }

    @Override
    public boolean onChangeMode() {
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onPageViewUpdated(Matrix pdfToViewMatrix) {
    }
}
