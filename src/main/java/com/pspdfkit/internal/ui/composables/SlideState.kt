package com.pspdfkit.internal.ui.composables

/**
 * Represents the current sliding state of an element. The element can either be sliding upwards,
 * down, or not be sliding at all.
 */
internal enum class SlideState {
    /**
     * NONE is used when the element is not moving in either direction.
     */
    NONE, UP, DOWN
}
