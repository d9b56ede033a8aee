/*
 * Wraps a camera-launch request as a no-argument function, so the camera can be opened later with
 * a fixed set of options.
 */
package app.pdf.listeners

import camera.CaptureConfig
import com.alritor.crewtracksandroid.activities.AlritorActivity
import kotlin.time.Duration

class OpenCameraAction(
    val activity: AlritorActivity,
    val requests: List<*>,
    val onCaptured: () -> Unit,
    val config: CaptureConfig,
    val onDismissed: () -> Unit,
    val timeout: Duration,
    val showGallery: Boolean
) : () -> Unit {
    override fun invoke() {
        // Every stored option is passed through unchanged; the opened and closed hooks are new
        // callbacks for this activity, with kinds 0 and 1.
        activity.appServices().cameraLauncher.openCamera(
            requests,
            onCaptured,
            config = config,
            onDismissed = onDismissed,
            timeout = timeout,
            showGallery = showGallery,
            onOpened = ActivityCameraCallback(activity, 0),
            onClosed = ActivityCameraCallback(activity, 1),
        )
    }
}
