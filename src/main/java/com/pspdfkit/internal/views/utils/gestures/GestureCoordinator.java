package com.pspdfkit.internal.views.utils.gestures;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A class that handles gesture recognition and delivering gesture events to one or multiple
 * {@link GestureReceiver}s.
 */
public class GestureCoordinator {

    /**
     * A listener used internally to deliver gesture destined for
     * {@link GestureReceiver}s.
     */
    public class InternalGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {

            // First check if exclusive receiver is necessary.
            exclusiveReceiver = null;
            // The set is a HashSet, so when several receivers disallow interception, which one
            // becomes exclusive does not follow registration order.
            for (GestureReceiver receiver : bareEventReceivers) {
                if (receiver.isDisallowInterceptGesture(e)) {
                    exclusiveReceiver = receiver;
                    break;
                }
            }

            if (exclusiveReceiver != null) {

                // If we have exclusive receiver, send him the event.
                exclusiveReceiver.onDown(e);

                // Returning false from onDown tells the detector nobody wants this gesture, so no
                // later callbacks are expected for it.
                boolean isInterested = false;
                for (Gesture gesture: coordinatedGestureReceivers.keySet()) {
                    List<GestureReceiver> gestureInterestedReceivers = interestedGestureReceivers.get(gesture);
                    gestureInterestedReceivers.clear();

                    GestureReceiverProvider provider = coordinatedGestureReceivers.get(gesture);
                    // Gestures whose provider does not list the exclusive receiver end up with no
                    // interested receivers, so only the exclusive receiver's own gestures stay
                    // live.
                    if (!provider.getOrderedGestureReceivers().contains(exclusiveReceiver)) {
                        // We have exclusive receiver but it is not part of this gesture, e.g. scroll
                        continue;
                    }

                    if (exclusiveReceiver.isInterestedInGesture(gesture, e)) {
                        isInterested = true;
                        gestureInterestedReceivers.add(exclusiveReceiver);
                    }
                }
                return isInterested;
            } else {

                // Otherwise let all receivers handle the event.
                for (GestureReceiver receiver : bareEventReceivers) {
                    receiver.onDown(e);
                }

                boolean isInterested = false;
                for (Gesture gesture: coordinatedGestureReceivers.keySet()) {
                    List<GestureReceiver> gestureInterestedReceivers = interestedGestureReceivers.get(gesture);
                    gestureInterestedReceivers.clear();

                    // Receivers are added in provider order, and the first in this list gets the
                    // first chance to claim the gesture in each callback.
                    for (GestureReceiver receiver : coordinatedGestureReceivers.get(gesture).getOrderedGestureReceivers()) {
                        if (receiver.isInterestedInGesture(gesture, e)) {
                            isInterested = true;
                            gestureInterestedReceivers.add(receiver);
                        }
                    }
                }
                return isInterested;
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Let only the first capable receiver to intercept the event
            List<GestureReceiver> gestureInterestedReceivers = interestedGestureReceivers.get(Gesture.Scroll);
            Iterator<GestureReceiver> interestedReceiverIterator = gestureInterestedReceivers.iterator();
            while (interestedReceiverIterator.hasNext()) {
                GestureReceiver receiver = interestedReceiverIterator.next();
                if (receiver.onScroll(e1, e2, distanceX, distanceY)) {

                    // If receiver intercepted the event, use him from now on
                    if (gestureInterestedReceivers.size() > 1) {
                        gestureInterestedReceivers.clear();
                        gestureInterestedReceivers.add(receiver);
                    }
                    return true;
                }
                // A receiver that returned false is dropped for the rest of this gesture, so later
                // scroll events only reach receivers that have not yet refused; once all refuse,
                // scrolling is ignored until the next down.
                interestedReceiverIterator.remove();
            }
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            // Let only the first capable receiver to intercept the event
            List<GestureReceiver> gestureInterestedReceivers = interestedGestureReceivers.get(Gesture.Tap);
            for (GestureReceiver receiver : gestureInterestedReceivers) {
                if (receiver.onTap(e)) {
                    // Clearing after a tap is delivered, whether or not it was claimed, keeps a
                    // stale receiver list from reaching a later tap before the next down refills
                    // it.
                    gestureInterestedReceivers.clear();
                    return true;
                }
            }
            gestureInterestedReceivers.clear();
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            // Let only the first capable receiver to intercept the event
            List<GestureReceiver> gestureInterestedReceivers = interestedGestureReceivers.get(Gesture.DoubleTap);
            for (GestureReceiver receiver : gestureInterestedReceivers) {
                if (receiver.onDoubleTap(e)) {
                    gestureInterestedReceivers.clear();
                    return true;
                }
            }
            gestureInterestedReceivers.clear();
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

            // Let only the first capable receiver to intercept the event
            List<GestureReceiver> gestureInterestedReceivers = interestedGestureReceivers.get(Gesture.LongPress);
            // The count is read once, so the loops assume onLongPress and onCancel do not change
            // this list.
            int interestedReceiverCount = gestureInterestedReceivers.size();
            for (int i = 0; i < interestedReceiverCount; ++i) {
                GestureReceiver receiver = gestureInterestedReceivers.get(i);
                if (receiver.onLongPress(e)) {

                    // Cancel all other receivers
                    for (int j = 0; j < interestedReceiverCount; ++j) {
                        if (j != i) {
                            receiver = gestureInterestedReceivers.get(j);
                            receiver.onCancel(e);
                        }
                    }
                    break;
                }
            }
        }
    }

    private final Set<GestureReceiver> bareEventReceivers = new HashSet<>();
    private final GestureDetector gestureDetector;
    private final Map<Gesture, GestureReceiverProvider> coordinatedGestureReceivers;
    private final Map<Gesture, List<GestureReceiver>> interestedGestureReceivers;
    private GestureReceiver exclusiveReceiver;

    /**
     * Creates a new {@link GestureCoordinator}.
     *
     * @param context          context used for the underlying gesture detector.
     */
    public GestureCoordinator(Context context) {
        this(context, null);
    }

    /**
     * Creates a new {@link GestureCoordinator}.
     *
     * @param context     context used for the underlying gesture detector.
     * @param handler     handler used for the underlying gesture detector.
     */
    public GestureCoordinator(Context context, Handler handler) {
        this.gestureDetector = new GestureDetector(context, new InternalGestureListener(), handler);
        // Long press must stay enabled or onLongPress never fires and LongPress receivers get
        // nothing.
        this.gestureDetector.setIsLongpressEnabled(true);
        this.coordinatedGestureReceivers = new HashMap<>();
        this.interestedGestureReceivers = new HashMap<>();

        // Every gesture has a list from the start, so callbacks for gestures with no provider find
        // an empty list rather than null.
        for (Gesture gesture : Gesture.values()) {
            interestedGestureReceivers.put(gesture, new ArrayList<GestureReceiver>());
        }
    }

    /**
     * The bare set is the union of every provider's receivers, deduplicated, and is rebuilt on
     * each provider change; a provider whose list changes later is not picked up until this runs
     * again.
     */
    private void updateBareEventReceivers() {
        bareEventReceivers.clear();
        for (GestureReceiverProvider provider : coordinatedGestureReceivers.values()) {
            bareEventReceivers.addAll(provider.getOrderedGestureReceivers());
        }
    }

    /**
     * Relays the event to the underlying gesture listeners and receivers.
     *
     * @param event The motion event.
     * @return True if the event was handled by the coordinator.
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Up and cancel come only from raw actions, since the detector has no matching callbacks;
        // they follow the same exclusive-or-all choice made at down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (exclusiveReceiver != null) {
                    exclusiveReceiver.onUp(event);
                } else {
                    for (GestureReceiver receiver : bareEventReceivers) {
                        receiver.onUp(event);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (exclusiveReceiver != null) {
                    exclusiveReceiver.onCancel(event);
                } else {
                    for (GestureReceiver receiver : bareEventReceivers) {
                        receiver.onCancel(event);
                    }
                }
                break;
        }
        // Raw up and cancel handling runs before the detector sees the event, so receivers get
        // onUp before any tap callback the detector fires for that event.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Sets a provider of ordered gesture receivers for specific gesture.
     *
     * @param gesture          gesture requested by receivers
     * @param gestureReceivers gesture receiver used for the specified gesture.
     */
    public void setGestureReceivers(Gesture gesture, GestureReceiverProvider gestureReceivers) {
        coordinatedGestureReceivers.put(gesture, gestureReceivers);
        updateBareEventReceivers();
    }

    /**
     * Sets ordered gesture receivers for specific gesture.
     *
     * @param gesture          gesture requested by receivers
     * @param gestureReceivers gesture receiver used for the specified gesture.
     */
    public void setOrderedGestureReceivers(Gesture gesture, GestureReceiver... gestureReceivers) {
        setGestureReceivers(gesture, new GestureReceiverProvider.OrderedGestureReceiverProvider(gestureReceivers));
    }
}
