/*
 * Supplies the warning text logged when a copy's source lacks data.
 */
package app.upload.util

internal object SourceTooSmallMessage : () -> String {
    override fun invoke(): String = "Cannot copy ByteArray, src doesn't have enough data"
}
