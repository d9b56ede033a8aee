package app.sync

import app.analytics.ErrorReporter

/**
 * Outcome of one sync round or database reset of [Synchronizer].
 */
enum class SyncResult {
    Success, Fail, Reset, Unauthorized;

    companion object {
        /**
         * Records in the crash log that a sync round failed.
         */
        fun notifyFailure() {
            ErrorReporter.log("Synchronizer", "Sync failed")
        }
    }
}
