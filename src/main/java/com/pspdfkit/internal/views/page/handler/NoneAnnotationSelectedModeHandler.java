/*
 * Page mode handler used when no annotation tool is selected. It reports the NONE tool with the
 * default variant and only forwards enter, exit and recycle to the annotation creation handler.
 * Drawing and page-matrix updates do nothing, and touch events are never consumed.
 */
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

/**
 * Holds no drawing state, so the handler passed to the constructor is its only field.
 */
public class NoneAnnotationSelectedModeHandler implements AnnotationPageModeHandler {

    @NonNull
    private final AnnotationCreationSpecialModeHandler handler;

    public NoneAnnotationSelectedModeHandler(@NonNull final AnnotationCreationSpecialModeHandler handler) {
        this.handler = handler;
    }

    @NonNull
    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.NONE;
    }

    @NonNull
    @Override
    public AnnotationToolVariant getAnnotationToolVariant() {
        return AnnotationToolVariant.defaultVariant();
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.NONE_ANNOTATIONS;
    }

    @Override
    public void onEnterMode(@NonNull final SpecialModeView specialModeView) {
        // Registers this handler with the creation handler on entry; onExitMode and onRecycleMode
        // send the matching exit and recycle notifications to the same handler.
        handler.onEnterAnnotationCreationMode(this);
    }

    @Override
    public boolean onExitMode() {
        handler.onExitAnnotationCreationMode(this);
        // False is returned after the exit notification, as onRecycleMode and onChangeMode also
        // do.
        return false;
    }

    @Override
    public boolean onRecycleMode() {
        handler.onRecycleAnnotationCreationMode(this);
        return false;
    }

    @Override
    public boolean onChangeMode() {
        return false;
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas) {
        return;
    }

    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent event) {
        // Returning false leaves every touch unhandled by this mode, whatever the event's action.
        return false;
    }

    @Override
    public void onPageViewUpdated(@NonNull Matrix matrix) {
        return;
    }
}
