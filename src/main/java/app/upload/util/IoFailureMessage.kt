/*
 * Supplies the fixed message text for a failed internal I/O operation.
 */
package app.upload.util

internal object IoFailureMessage : () -> String {
    override fun invoke(): String = "Internal I/O operation failed"
}
