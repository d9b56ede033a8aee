/*
 * Supplies the fixed message text for failing to set up the UploadWorker.
 */
package app.upload.util

internal object UploadSetupErrorMessage : () -> String {
    override fun invoke(): String = "Error while trying to setup the UploadWorker"
}
