/*
 * Builds, only when invoked, a message naming the key of a map entry whose value was dropped
 * during serialization.
 */
package app.upload.util

import java.util.Locale

internal class EntrySerializationErrorMessage(private val entry: Map.Entry<Any?, *>) : () -> String {
    override fun invoke(): String {
        val key = entry.key
        return String.format(
            Locale.US,
            "Error serializing value for key %s, value was dropped.",
            key,
        )
    }
}
