/*
 * Immutable camera request: id, prompt message, nullable bitmap callback, and UI options.
 */
package app.camera

import android.graphics.Bitmap

data class CameraRequest(
    val id: Int,
    val message: String,
    val callback: (Bitmap?) -> Unit,
    val skipButtonConfig: SkipButtonConfig?,
    val defaultFrontCamera: Boolean = false,
    val jobStyleUI: Boolean = false
)
