/*
 * Wraps a SpringFlingAnimator so it can sit among a motion's end listeners.
 */
package animation2;

public final class SpringEndCallback {
    public final SpringFlingAnimator spring;

    public SpringEndCallback(SpringFlingAnimator springFlingAnimator) {
        this.spring = springFlingAnimator;
    }
}
