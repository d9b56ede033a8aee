/*
 * Mutable record grouping a transition with its view, window id, animator, values and tag; it has
 * no behavior.
 */
package animation2;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionInfo {
    public Schedule2 transition;
    public View view;

    public WindowId windowId;
    public Animator animator;
    public MaterialPhaseRow values;
    public String tag;

}
