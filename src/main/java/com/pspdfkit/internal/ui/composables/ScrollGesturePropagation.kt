package com.pspdfkit.internal.ui.composables

/**
 * Specifies when the parent should capture and consume a scroll gesture.
 *
 * @property ContentEdge When the scroll is moving beyond the content's edges.
 */
internal enum class ScrollGesturePropagation {
    /**
     * Used when the parent should take the scroll once the content cannot scroll further in that
     * direction.
     */
    ContentEdge,
    NotZoomed
}
