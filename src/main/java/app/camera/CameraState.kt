package app.camera

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

/**
 * Immutable UI state for the camera screen. The defaults describe a closed camera with no request,
 * message or preview.
 */
data class CameraState(
    val open: Boolean = false,
    val requestId: Int = 0,
    val message: String? = null,
    val messageColor: Color = ThemeColors.defaultMessageColor,
    val previewBitmap: Bitmap? = null,
    val jobStyleUI: Boolean = false,
    val skipButtonConfig: SkipButtonConfig? = null,
    val enableEdit: Boolean = false,
    val useFaceDetection: Boolean = false,
    val isFrontFacing: Boolean = false
) {
    /** Width of the last analysed camera frame (0 before the first one), which face boxes are scaled from. */
    val imageWidth: Float get() = DetectionResults.detections.value.firstOrNull()?.imageRect?.width()?.toFloat() ?: 0f
    /** Height of the last analysed camera frame (0 before the first one). */
    val imageHeight: Float get() = DetectionResults.detections.value.firstOrNull()?.imageRect?.height()?.toFloat() ?: 0f

}
