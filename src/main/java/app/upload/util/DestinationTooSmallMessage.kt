/*
 * Supplies the warning text logged when a copy's destination lacks room.
 */
package app.upload.util

internal object DestinationTooSmallMessage : () -> String {
    override fun invoke(): String = "Cannot copy ByteArray, dest doesn't have enough space"
}
