/*
 * A Runnable that holds one of four deferred static calls, chosen by mKind, together with a
 * target, an extra argument and a boolean flag. When run, it casts target and extras to the types
 * that the chosen call expects and passes the flag through.
 */
package com.pspdfkit.internal.annotations.measurements;

import android.widget.TextView;

import com.pspdfkit.internal.annotations.AnnotationProviderImpl;
import com.pspdfkit.internal.ui.PdfActivityUserInterfaceCoordinator;
import com.pspdfkit.internal.ui.dialog.rx.TransitionViewOnSubscribe;

import java.util.List;

import transition.ViewTransitioner;

import v1.ActionTarget;

public final class DelegatingRunnable implements Runnable {
    public final int mKind;
    public final Object mTarget;
    public final Object mExtras;
    public final boolean mEnabled;

    /**
     * Kind must match the argument types: 0 takes a List and an AnnotationProviderImpl, 1 a
     * PdfActivityUserInterfaceCoordinator and a TextView, 2 a TransitionViewOnSubscribe and an
     * emitter, and others a ViewTransitioner and an ActionTarget. Wrong types fail only in run.
     */
    public DelegatingRunnable(int kind, Object target, Object extras, boolean enabled) {
        mKind = kind;
        mTarget = target;
        mExtras = extras;
        mEnabled = enabled;
    }

    /**
     * Fixes kind 2 and stores the emitter as the extras.
     */
    public DelegatingRunnable(TransitionViewOnSubscribe subscribe, boolean enabled, io.reactivex.rxjava3.core.c_2 emitter) {
        mKind = 2;
        mTarget = subscribe;
        mEnabled = enabled;
        mExtras = emitter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // mKind selects which deferred call is run.
        switch (mKind) {
            case 0:
                // For kind 0 the target is the list, cast as a raw List, and the extras are the
                // provider.
                MeasurementValueConfigurationEditorImpl.updateAnnotations((List) mTarget, (AnnotationProviderImpl) mExtras, mEnabled);
                return;
            case 1:
                PdfActivityUserInterfaceCoordinator.updateTextView((PdfActivityUserInterfaceCoordinator) mTarget, (TextView) mExtras, mEnabled);
                return;
            case 2:
                TransitionViewOnSubscribe.runTransition((TransitionViewOnSubscribe) mTarget, mEnabled, (io.reactivex.rxjava3.core.c_2) mExtras);
                return;
            default:
                // Handles every kind other than 0, 1 and 2.
                ViewTransitioner.applyTo((ViewTransitioner) mTarget, (ActionTarget) mExtras, mEnabled);
                return;
        }
    }
}
