package app.camera

import com.google.mlkit.vision.face.Face
import android.graphics.Rect

/**
 * A detected face and the image rectangle it belongs to.
 */
data class DetectedFace(
    val face: Face,
    val imageRect: Rect
)
