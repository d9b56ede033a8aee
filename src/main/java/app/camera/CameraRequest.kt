package app.camera

import app.util.Callback

/**
 * Describes one request to open the camera. defaultFrontCamera and jobStyleUI default to false.
 */
data class CameraRequest(
    val id: Int,
    val message: String,
    val callback: Callback,
    val skipButtonConfig: SkipButtonConfig?,
    val defaultFrontCamera: Boolean = false,
    val jobStyleUI: Boolean = false
)
