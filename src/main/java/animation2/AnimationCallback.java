/*
 * Callback contract for schedule lifecycle events: ready, completed, and start, resume and end of
 * each transition.
 */
package animation2;

public interface AnimationCallback {
    void onCompleted();

    /**
     * By default, a transition event is reported as a start.
     */
    default void onTransitionEvent(Schedule2 transition) {
        onTransitionStart(transition);
    }

    void onReady();

    void onTransitionResume(Schedule2 transition);

    void onTransitionEnd(Schedule2 transition);

    void onTransitionStart(Schedule2 transition);
}
