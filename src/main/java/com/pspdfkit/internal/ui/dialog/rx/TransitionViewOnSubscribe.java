/*
 * Runs a horizontal slide-and-fade of one view as an RxJava Completable. The two NONE types apply
 * their final state at once and complete. The four sliding types set a start offset and alpha,
 * animate to the end values with a ViewCompat animator, and complete from the end action through
 * handleAnimationEnd. subscribe works out whether the transition is entering and passes that into
 * the end action, which changes visibility only for exits.
 */
package com.pspdfkit.internal.ui.dialog.rx;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;


import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public class TransitionViewOnSubscribe implements CompletableOnSubscribe {
    private final long durationMs;
    private final Interpolator interpolator = new DecelerateInterpolator();
    private final TransitionType transitionType;
    private final View view;
    /**
     * Distance of the slide: the left-side types use it negated, and the right-side types use it
     * as given.
     */
    private final float translationPx;

    public enum TransitionType {
        ENTER_NONE,
        EXIT_NONE,
        ENTER_FROM_RIGHT,
        ENTER_FROM_LEFT,
        EXIT_TO_LEFT,
        EXIT_TO_RIGHT
    }

    public TransitionViewOnSubscribe(View view, TransitionType transitionType, long durationMs, float translationPx) {
        this.view = view;
        this.transitionType = transitionType;
        this.durationMs = durationMs;
        this.translationPx = translationPx;
    }

    // Entry point for the animation's end action.
    public static void handleAnimationEnd(TransitionViewOnSubscribe subscribe, boolean entering, CompletableEmitter emitter) {
        subscribe.onTransitionEnd(entering, emitter);
    }

    /** The same end step, under the name pdfb's DelegatingRunnable calls. */
    public static void runTransition(TransitionViewOnSubscribe subscribe, boolean entering, CompletableEmitter emitter) {
        handleAnimationEnd(subscribe, entering, emitter);
    }

    /**
     * Only exits change visibility here, after the animation has finished, so an exiting view
     * keeps its visibility while it slides and fades.
     */
    private void onTransitionEnd(boolean entering, CompletableEmitter emitter) {
        if (!entering) {
            this.view.setVisibility(8);
        }
        emitter.onComplete();
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // ENTER_NONE also resets translation and alpha, so a view left offset and faded by an
        // earlier exit comes back in place.
        if (this.transitionType == TransitionType.ENTER_NONE) {
            this.view.setVisibility(0);
            this.view.setTranslationX(0.0f);
            this.view.setAlpha(1.0f);
            emitter.onComplete();
            return;
        }
        if (this.transitionType == TransitionType.EXIT_NONE) {
            this.view.setVisibility(8);
            emitter.onComplete();
            return;
        }
        float startTranslation = 0.0f;
        float startAlpha = 1.0f;
        // Enter types start off to one side and fully faded; exit types match no case and start in
        // place at full alpha. With translationPx 100, ENTER_FROM_LEFT starts at x -100 with alpha
        // 0 and slides to 0 with alpha 1.
        switch (this.transitionType) {
            case ENTER_FROM_LEFT:
                startTranslation = -this.translationPx;
                startAlpha = 0.0f;
                break;
            case ENTER_FROM_RIGHT:
                startTranslation = this.translationPx;
                startAlpha = 0.0f;
                break;
        }
        this.view.setTranslationX(startTranslation);
        this.view.setAlpha(startAlpha);
        float endTranslation = 0.0f;
        float endAlpha = 1.0f;
        boolean entering = true;
        // Exit types end off to one side and faded, mirroring the enter start values, while enter
        // types keep the in-place defaults. An exit leaves the view at that offset and alpha until
        // the next subscribe overwrites them.
        switch (this.transitionType) {
            case EXIT_TO_LEFT:
                endAlpha = 0.0f;
                endTranslation = -this.translationPx;
                break;
            case EXIT_TO_RIGHT:
                endAlpha = 0.0f;
                endTranslation = this.translationPx;
                break;
        }
        if (this.transitionType != TransitionType.ENTER_FROM_LEFT && this.transitionType != TransitionType.ENTER_FROM_RIGHT) {
            entering = false;
        }
        // An entering view gets its visibility set before the animation starts, because an earlier
        // exit may have changed it.
        if (entering) {
            this.view.setVisibility(0);
        }
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(this.view);
        animator.translationX(endTranslation);
        animator.alpha(endAlpha);
        animator.setInterpolator(this.interpolator);
        animator.setDuration(this.durationMs);
        final boolean isEntering = entering;
        animator.withEndAction(() -> handleAnimationEnd(this, isEntering, emitter));
    }
}
