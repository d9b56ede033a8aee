// Stand-in for the PDF SDK's internal provider of receivers for one gesture
// (com.pspdfkit.internal.views.utils.gestures.GestureReceiverProvider), asked in order by GestureCoordinator.
package com.pspdfkit.internal.views.utils.gestures;

import java.util.Arrays;
import java.util.List;

public interface GestureReceiverProvider {
    /** The receivers, first asked first. */
    List<GestureReceiver> getOrderedGestureReceivers();

    /** A fixed list of receivers. */
    class OrderedGestureReceiverProvider implements GestureReceiverProvider {
        private final List<GestureReceiver> receivers;

        public OrderedGestureReceiverProvider(GestureReceiver... receivers) {
            this.receivers = Arrays.asList(receivers);
        }

        @Override
        public List<GestureReceiver> getOrderedGestureReceivers() {
            return receivers;
        }
    }
}
