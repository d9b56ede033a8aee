/*
 * Runs one CaptureSession action. Kind 0 starts the session's timeout watcher if it has one. Any
 * other kind calls tryCancel(true).
 */
package app.camera

class ReleaseTask(
    val owner: CaptureSession,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val watcher = owner.timeoutWatcher
                if (watcher != null) {
                    watcher.startTimeout()
                }
            }

            else -> {
                owner.tryCancel(true)
            }
        }
    }
}
