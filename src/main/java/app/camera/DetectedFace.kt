package app.camera

import H8.a_2
import android.graphics.Rect

/**
 * A detected face and the image rectangle it belongs to.
 */
data class DetectedFace(
    val face: a_2,
    val imageRect: Rect
)
