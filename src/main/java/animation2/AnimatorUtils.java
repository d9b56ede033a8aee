/*
 * Static Animator helpers: total duration is passed straight through, and seeking the play time
 * needs an AnimatorSet.
 */
package animation2;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorUtils {


    public static long getTotalDuration(Animator animator) {

        return animator.getTotalDuration();

    }

    /**
     * Throws ClassCastException unless the animator is an AnimatorSet.
     */
    public static void setCurrentPlayTime2(Animator animator, long startDelay){
        ((AnimatorSet)animator).setCurrentPlayTime(startDelay);

    }
}
