// Stand-in for the PDF SDK's internal base receiver (com.pspdfkit.internal.views.utils.gestures.SimpleGestureReceiver):
// a GestureReceiver interested in nothing unless a subclass says so, and a group that asks its members in order.
package com.pspdfkit.internal.views.utils.gestures;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;

public abstract class SimpleGestureReceiver implements GestureReceiver {

    public boolean isInterestedInTap(MotionEvent event) { return false; }

    public boolean isInterestedInDoubleTap(MotionEvent event) { return false; }

    public boolean isInterestedInLongPress(MotionEvent event) { return false; }

    public boolean isInterestedInScroll(MotionEvent downEvent) { return false; }

    @Override
    public boolean isDisallowInterceptGesture(MotionEvent downEvent) { return false; }

    @Override
    public boolean isInterestedInGesture(Gesture gesture, MotionEvent downEvent) {
        switch (gesture) {
            case Tap: return isInterestedInTap(downEvent);
            case DoubleTap: return isInterestedInDoubleTap(downEvent);
            case LongPress: return isInterestedInLongPress(downEvent);
            case Scroll: return isInterestedInScroll(downEvent);
            default: return false;
        }
    }

    @Override
    public void onDown(MotionEvent downEvent) { }

    @Override
    public void onUp(MotionEvent upEvent) { }

    @Override
    public void onCancel(MotionEvent cancelEvent) { }

    @Override
    public boolean onTap(MotionEvent event) { return false; }

    @Override
    public boolean onDoubleTap(MotionEvent event) { return false; }

    @Override
    public boolean onLongPress(MotionEvent event) { return false; }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) { return false; }

    /**
     * Several receivers acting as one: for a gesture, the members that were interested at down are asked in
     * order and the first that handles it ends the round; down, up and cancel reach every member.
     */
    public static class OrderedGestureReceiverGroup implements GestureReceiver {
        private final List<GestureReceiver> receivers;
        private final List<GestureReceiver> interested = new ArrayList<>();

        public OrderedGestureReceiverGroup(List<GestureReceiver> receivers) {
            this.receivers = receivers;
        }

        @Override
        public boolean isDisallowInterceptGesture(MotionEvent downEvent) {
            for (GestureReceiver r : receivers) if (r.isDisallowInterceptGesture(downEvent)) return true;
            return false;
        }

        @Override
        public boolean isInterestedInGesture(Gesture gesture, MotionEvent downEvent) {
            boolean any = false;
            for (GestureReceiver r : receivers) {
                if (r.isInterestedInGesture(gesture, downEvent)) {
                    if (!interested.contains(r)) interested.add(r);
                    any = true;
                }
            }
            return any;
        }

        @Override
        public void onDown(MotionEvent downEvent) {
            interested.clear();
            for (GestureReceiver r : receivers) r.onDown(downEvent);
        }

        @Override
        public void onUp(MotionEvent upEvent) {
            for (GestureReceiver r : receivers) r.onUp(upEvent);
        }

        @Override
        public void onCancel(MotionEvent cancelEvent) {
            for (GestureReceiver r : receivers) r.onCancel(cancelEvent);
        }

        @Override
        public boolean onTap(MotionEvent event) {
            for (GestureReceiver r : interested) if (r.isInterestedInGesture(Gesture.Tap, event) && r.onTap(event)) return true;
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            for (GestureReceiver r : interested) if (r.isInterestedInGesture(Gesture.DoubleTap, event) && r.onDoubleTap(event)) return true;
            return false;
        }

        @Override
        public boolean onLongPress(MotionEvent event) {
            for (GestureReceiver r : interested) if (r.isInterestedInGesture(Gesture.LongPress, event) && r.onLongPress(event)) return true;
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            for (GestureReceiver r : interested) if (r.isInterestedInGesture(Gesture.Scroll, e1) && r.onScroll(e1, e2, distanceX, distanceY)) return true;
            return false;
        }
    }
}
