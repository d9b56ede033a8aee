package app.telemetry3

import java.io.File
import storage.SafeFiles

/** Mode 0 deletes the "last fatal ANR sent" marker file; any other mode runs the owner's deferred task. */
internal class ShutdownAnrCleanupTask(
    private val owner: PelviRioRow,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // prepare() is called before coreState() is read again, so the storage directory
                // and logger come from the state after that call.
                owner.coreState().prepare()
                val state = owner.coreState()
                val file = File(state.storageDir(), "last_fatal_anr_sent")
                val logger = state.internalLogger
                // Delete only when present, so a missing marker is a no-op.
                if (SafeFiles.exists(file, logger)) {
                    SafeFiles.delete(file, logger)
                }
            }
            else -> owner.runDeferredTask()
        }
    }
}
