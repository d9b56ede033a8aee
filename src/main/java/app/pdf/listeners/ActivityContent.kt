package app.pdf.listeners

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.camera.CameraScreen
import app.camera.CameraState
import com.alritor.crewtracksandroid.activities.AlritorActivity
import compose.compose

/**
 * Draws the camera screen of the main activity from the collected camera state and the view
 * model's capture session (the main activity's counterpart of PdfEditorContent).
 */
class ActivityContent(
    private val activity: AlritorActivity,
    private val state: State<CameraState>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading through the holder means a change of camera state recomposes this content.
            val cameraState = state.value
            val captureSession = activity.viewModel().cameraSession
            composer.compose { CameraScreen(cameraState, captureSession, activity, activity) }
        }
    }
}
