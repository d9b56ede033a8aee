/*
 * Routes Animator callbacks to one target object, with an integer mode fixed at construction
 * choosing what each callback does. Every callback switches on mode and casts target to the type
 * that mode expects, so a target of the wrong type throws ClassCastException when the event fires.
 * Cancel and start handle only a few modes and pass the rest to the no-op superclass.
 * onAnimationEnd has a case for each mode from 0 through 9 and treats every other value as an
 * ExpandableTransformationBehavior.
 */
package animation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import drawables.DrawableTint;
import feedback.AnimationHost;
import sequence.ChainedAnimation;
import sliding.SlideController;
import app.support.TaggedHolder;
import tinting.TintAnimationCallback;
import tinting.TintHost;
import vector.AnimatedIconDrawable;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {
    /**
     * Selects the branch in each callback; values outside 0 to 9 reach the default case of the end
     * callback.
     */
    public final int mode;
    /**
     * Receiver of every callback; its runtime type must match what the case for the mode casts it
     * to.
     */
    public final Object target;

    public AnimationCallbackAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Only modes 4 and 5 react to cancel. The platform still calls onAnimationEnd afterwards,
        // so mode 4 resets its fields again and an AnimationHost gets handleCancel followed by
        // handleEnd.
        switch (this.mode) {
            case 4:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.H0 = null;
                actionBarOverlayLayout.u0 = false;
                return;
            case 5:
                ((AnimationHost) this.target).handleCancel();
                return;
        }
        super.onAnimationCancel(animator);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                ((Schedule2) this.target).end();
                // Detaching after the end means a reused animator does not end this schedule a
                // second time.
                animator.removeListener(this);
                return;
            case 1:
                AnimatedIconDrawable drawable = (AnimatedIconDrawable) this.target;
                // Iterates a snapshot of animationCallbacks, so the loop is unaffected if the list
                // changes while tints are applied; each entry must be a TintAnimationCallback.
                ArrayList arrayList = new ArrayList(drawable.animationCallbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    TintHost host = ((TintAnimationCallback) arrayList.get(i)).host;
                    ColorStateList colorStateList = host.iconTint;
                    // At the end the whole tint list is restored, whereas onAnimationStart applies
                    // a single color; hosts with no iconTint are skipped.
                    if (colorStateList != null) {
                        DrawableTint.setTintList(drawable, colorStateList);
                    }
                }
                return;
            case 2:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 3:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // Sets internal state 5, then asks the view held by U to relayout, but only when
                // the reference exists and has not been cleared.
                bottomSheetBehavior.setStateInternal(5);
                Reference viewReference = bottomSheetBehavior.U;
                if (viewReference != null && viewReference.get() != null) {
                    ((View) bottomSheetBehavior.U.get()).requestLayout();
                }
                return;
            case 4:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.H0 = null;
                actionBarOverlayLayout.u0 = false;
                return;
            case 5:
                ((AnimationHost) this.target).handleEnd();
                return;
            case 6:
                TaggedHolder taggedHolder = (TaggedHolder) this.target;
                // Clears primary only when it holds the animator that ended, so a different
                // animator stored there later is kept.
                if (((ValueAnimator) taggedHolder.primary) == animator) {
                    taggedHolder.primary = null;
                    return;
                }
                return;
            case 7:
                SlideController controller = (SlideController) this.target;
                // Both the view translation and the controller offset return to zero.
                controller.view.setTranslationY(0.0f);
                controller.setOffset(0.0f);
                return;
            case 8:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                sideSheetBehavior.setStateInternal(5);
                if (sideSheetBehavior.p != null && sideSheetBehavior.p.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                }
                return;
            case 9:
                ChainedAnimation chained = (ChainedAnimation) this.target;
                // prepareNext is called before nextAnimator is started, so each end launches the
                // following step of the chain.
                chained.prepareNext();
                chained.nextAnimator.start();
                return;
            default:
                ((ExpandableTransformationBehavior) this.target).b = null;
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // Only modes 1 and 5 act on start; other modes call the no-op superclass method.
        switch (this.mode) {
            case 1:
                AnimatedIconDrawable drawable = (AnimatedIconDrawable) this.target;
                ArrayList arrayList = new ArrayList(drawable.animationCallbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    TintHost host = ((TintAnimationCallback) arrayList.get(i)).host;
                    ColorStateList colorStateList = host.iconTint;
                    if (colorStateList != null) {
                        // Resolves the tint for the host's drawableState, falling back to the
                        // list's default color when no state matches.
                        DrawableTint.setTint(drawable, colorStateList.getColorForState(host.drawableState, host.iconTint.getDefaultColor()));
                    }
                }
                return;
            case 5:
                AnimationHost animationHost = (AnimationHost) this.target;
                animationHost.handleStart(animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
