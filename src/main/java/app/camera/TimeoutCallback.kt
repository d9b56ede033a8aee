package app.camera

import app.camera.CaptureSession as TimeoutController

/**
 * Forwards to the owner's onTimeout when invoked.
 */
class TimeoutCallback(
    private val owner: TimeoutController
) : Function0<Unit> {

    override fun invoke() {
        owner.onTimeout()
    }
}
