/*
 * Adapter that forwards each invocation to the owning session's onTimeout.
 */
package app.camera

class TimeoutCallback(
    private val owner: CaptureSession
) : Function0<Unit> {

    override fun invoke() {
        owner.onTimeout()
    }
}
