/*
 * Swaps inset sides to follow the combined quarter-turn rotation of a page and an annotation.
 */
package com.pspdfkit.internal.utilities

import com.pspdfkit.utils.EdgeInsets

/**
 * Rotates the insets by the combined page and annotation rotation.
 */
@Suppress("ktlint:standard:no-empty-file")
internal fun EdgeInsets.rotateEdgeInsets(pageRotation: Int, annotationRotation: Int): EdgeInsets {
    // Adding 360 makes a sum such as -90 map to 270. Angles that are not a multiple of 90 fall to
    // else and leave the insets unchanged.
    val constantRotation = (pageRotation + annotationRotation + 360) % 360

    return when (constantRotation) {
        90 -> EdgeInsets(right, top, left, bottom)
        180 -> EdgeInsets(bottom, right, top, left)
        270 -> EdgeInsets(left, bottom, right, top)
        else -> this
    }
}
