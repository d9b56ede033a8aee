/*
 * Turns a scale-up or scale-down of one view into an RxJava Completable. subscribe either snaps
 * the view to its start scale and lets a ViewCompat animator run it to the end scale, or finishes
 * at once when the view already sits at the end scale. Both paths end with the same step: after a
 * scale-down the view's visibility is set to one of two values chosen by invisible, and then the
 * emitter completes.
 */
package com.pspdfkit.internal.ui.dialog.rx;


import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public class ScaleViewOnSubscribe implements CompletableOnSubscribe {
    /**
     * Chooses which of two visibility values a scaled-down view ends with; the three-argument
     * constructor leaves it false.
     */
    private final boolean invisible;
    private final long durationMs;
    private final ScaleType scaleType;
    private final View view;
    /**
     * The interpolator is chosen by scale type when the animation is built: decelerating for
     * scale-down, accelerating for scale-up.
     */
    private final Interpolator scaleDownInterpolator = new DecelerateInterpolator();
    private final Interpolator scaleUpInterpolator = new AccelerateInterpolator();

    public enum ScaleType {
        SCALE_DOWN,
        SCALE_UP
    }

    public ScaleViewOnSubscribe(View view, ScaleType scaleType, long durationMs) {
        this.view = view;
        this.scaleType = scaleType;
        this.durationMs = durationMs;
        this.invisible = false;
    }

    // Entry point for the animation's end action.
    public static void handleAnimationEnd(ScaleViewOnSubscribe subscribe, CompletableEmitter emitter) {
        subscribe.onScaleAnimationEnd(emitter);
    }

    /**
     * Runs from the animator's end action, so the Completable finishes only once the animation has
     * run; a scale-up keeps the visibility that subscribe set.
     */
    private void onScaleAnimationEnd(CompletableEmitter emitter) {
        if (this.scaleType == ScaleType.SCALE_DOWN) {
            this.view.setVisibility(this.invisible ? 4 : 8);
        }
        emitter.onComplete();
    }

    public ScaleViewOnSubscribe(View view, ScaleType scaleType, long durationMs, boolean invisible) {
        this.view = view;
        this.scaleType = scaleType;
        this.durationMs = durationMs;
        this.invisible = invisible;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        this.view.setVisibility(0);
        ScaleType scaleType = this.scaleType;
        ScaleType scaleDown = ScaleType.SCALE_DOWN;
        // Start and end are mirror values: SCALE_DOWN goes from 1 to 0, and SCALE_UP goes from 0
        // to 1.
        float startScale = scaleType == scaleDown ? 1.0f : 0.0f;
        float endScale = scaleType != scaleDown ? 1.0f : 0.0f;
        // The animation is skipped only when both axes already match the target. For SCALE_UP with
        // scaleX 1 and scaleY 0.5, the view is reset to 0 on both axes and animated to 1.
        if (this.view.getScaleX() != endScale || this.view.getScaleY() != endScale) {
            this.view.setScaleX(startScale);
            this.view.setScaleY(startScale);
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(this.view);
            animator.scaleX(endScale);
            animator.scaleY(endScale);
            animator.setDuration(this.durationMs);
            animator.setInterpolator(this.scaleType == scaleDown ? this.scaleDownInterpolator : this.scaleUpInterpolator);
            animator.withEndAction(() -> handleAnimationEnd(this, emitter));
            return;
        }
        // Already at the target scale, so complete without animating.
        if (this.scaleType == scaleDown) {
            this.view.setVisibility(this.invisible ? 4 : 8);
        }
        emitter.onComplete();
    }
}
