package app.camera

import app.camera.CaptureSession as TimeoutController

/**
 * Behaves the same as TimeoutCallback, forwarding to the owner's onTimeout.
 */
class TimeoutCallbackRef(
    private val owner: TimeoutController
) : Function0<Unit> {

    override fun invoke() {
        owner.onTimeout()
    }
}
