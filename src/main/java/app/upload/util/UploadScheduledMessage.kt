/*
 * Supplies the fixed message text announcing the UploadWorker was scheduled.
 */
package app.upload.util

internal object UploadScheduledMessage : () -> String {
    override fun invoke(): String = "UploadWorker was scheduled."
}
