/*
 * Supplies the fixed message text for failing to cancel the UploadWorker.
 */
package app.upload.util

internal object UploadCancelErrorMessage : () -> String {
    override fun invoke(): String = "Error cancelling the UploadWorker"
}
