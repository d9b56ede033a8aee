package app.upload

/**
 * Outcome of one pass of pending file uploads in [app.sync2.FileUploadWorkerJob].
 */
enum class SyncStatus {
    Complete, Retry, Incomplete
}
