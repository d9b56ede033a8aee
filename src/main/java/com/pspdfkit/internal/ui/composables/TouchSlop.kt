package com.pspdfkit.internal.ui.composables

import G0.f_2
import R0.l_2
import X.k2_2

/**
 * Determines whether the user has dragged past a certain touch slop threshold.
 */
internal class TouchSlop(private val threshold: Float) {

    /**
     * Once past, the flag stays set for the life of this instance, so later events return true
     * without measuring again.
     */
    private var _isPast = false
    private inline val isPast get() = _isPast

    private var pan = f_2.c

    /**
     * Returns whether the drag gesture has moved more than [threshold] or if more than one finger
     * touched the screen.
     */
    fun isPast(event: l_2): Boolean {
        if (isPast) return true
        // A multi-finger touch counts as past the slop at once. Otherwise the pan is added up
        // across events and compared against threshold.
        if (event.a.size > 1) _isPast = true else {
            pan = f_2.f(pan, k2_2.d(event))
            _isPast = f_2.b(pan) > threshold
        }
        return isPast
    }
}
