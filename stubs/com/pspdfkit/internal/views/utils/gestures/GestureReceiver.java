// Stand-in for the PDF SDK's internal touch receiver (com.pspdfkit.internal.views.utils.gestures.GestureReceiver):
// what GestureCoordinator asks and tells the page views about a touch.
package com.pspdfkit.internal.views.utils.gestures;

import android.view.MotionEvent;

public interface GestureReceiver {
    /** True when this receiver wants the whole touch for itself (no other receiver sees it). */
    boolean isDisallowInterceptGesture(MotionEvent downEvent);

    /** Whether this receiver wants [gesture] for the touch that began with [downEvent]. */
    boolean isInterestedInGesture(Gesture gesture, MotionEvent downEvent);

    void onDown(MotionEvent downEvent);

    void onUp(MotionEvent upEvent);

    void onCancel(MotionEvent cancelEvent);

    boolean onTap(MotionEvent event);

    boolean onDoubleTap(MotionEvent event);

    boolean onLongPress(MotionEvent event);

    boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
}
