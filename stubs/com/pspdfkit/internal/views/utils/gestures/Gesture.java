// Stand-in for the PDF SDK's internal gesture kinds (com.pspdfkit.internal.views.utils.gestures.Gesture)
// that GestureCoordinator hands to its receivers.
package com.pspdfkit.internal.views.utils.gestures;

public enum Gesture {
    Tap, DoubleTap, LongPress, Scroll
}
