package com.pspdfkit.internal.ui.composables

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent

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

    private var pan = Offset.Zero

    /**
     * Returns whether the drag gesture has moved more than [threshold] or if more than one finger
     * touched the screen.
     */
    fun isPast(event: PointerEvent): Boolean {
        if (isPast) return true
        // A multi-finger touch counts as past the slop at once. Otherwise the pan is added up
        // across events and compared against threshold.
        if (event.changes.size > 1) _isPast = true else {
            pan = pan + event.calculatePan()
            _isPast = pan.getDistance() > threshold
        }
        return isPast
    }
}
