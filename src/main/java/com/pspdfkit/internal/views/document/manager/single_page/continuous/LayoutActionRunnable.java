/*
 * Holds a target, an argument and two numbers so that a static call on them can be posted and run
 * later; every field is fixed once by the constructor.
 */
package com.pspdfkit.internal.views.document.manager.single_page.continuous;

import android.graphics.RectF;
import android.hardware.camera2.CameraCaptureSession;

import camera.CaptureCallbackExecutorWrapper;

/** Runs one of two deferred actions, selected by {@code kind}. */
public final class LayoutActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object arg;
    public final int intArg;
    public final long longArg;

    /**
     * kind is the last parameter, yet it picks the branch in run, so target and arg must have the
     * types that branch casts to.
     */
    public LayoutActionRunnable(Object target, Object arg, int intArg, long longArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.intArg = intArg;
        this.longArg = longArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ContinuousLayoutManager.scheduleLayout((ContinuousLayoutManager) target, (RectF) arg, intArg, longArg);
                return;
            // Every kind other than 0 lands here, not just 1.
            default:
                CaptureCallbackExecutorWrapper.handle((CaptureCallbackExecutorWrapper) target, (CameraCaptureSession) arg, intArg, longArg);
                return;
        }
    }
}
