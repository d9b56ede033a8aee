/*
 * Provides byte-array helpers: a byte search, a copy that checks sizes and logs a warning instead
 * of copying when they don't fit, and a join that concatenates arrays with separator, prefix and
 * suffix. join works out the exact output size first, then advances one write offset through
 * copyBytesSafely for each piece, so each copy lands right after the previous one.
 */
package app.upload.util

import com.datadog.android.api.InternalLogger
import logging.log

/**
 * Returns the first index at or after from holding b, or -1; a from at or past size also gives -1.
 */
internal fun ByteArray.indexOf(b: Byte, from: Int = 0): Int {
    if (from < 0) return -1
    for (i in from..<size) if (this[i] == b) return i
    return -1
}

internal fun copyBytesSafely(
    source: ByteArray,
    dest: ByteArray,
    destOffset: Int,
    length: Int,
    internalLogger: InternalLogger,
) {
    // On either warning nothing is copied, so that part of dest keeps its earlier contents, such
    // as zeros in a new array.
    if (destOffset + length > dest.size) {
        internalLogger.log(
            level = InternalLogger.Level.WARN,
            target = InternalLogger.Target.MAINTAINER,
            messageBuilder = DestinationTooSmallMessage,
        )
    } else if (length > source.size) {
        internalLogger.log(
            level = InternalLogger.Level.WARN,
            target = InternalLogger.Target.MAINTAINER,
            messageBuilder = SourceTooSmallMessage,
        )
    } else {
        System.arraycopy(source, 0, dest, destOffset, length)
    }
}

internal fun Collection<ByteArray>.join(
    separator: ByteArray,
    prefix: ByteArray = byteArrayOf(),
    suffix: ByteArray = byteArrayOf(),
    internalLogger: InternalLogger,
): ByteArray {
    // Example: parts of 2 and 3 bytes, a 1-byte separator, and 1-byte prefix and suffix give 5 + 1
    // + 2 = 8; an empty collection gives prefix plus suffix.
    val size = sumOf { it.size } +
            separator.size * (if (isNotEmpty()) this.size - 1 else 0) +
            prefix.size + suffix.size
    val result = ByteArray(size)
    var dstOffset = 0

    copyBytesSafely(
        source = prefix,
        dest = result,
        destOffset = dstOffset,
        length = prefix.size,
        internalLogger = internalLogger,
    )
    dstOffset += prefix.size

    for ((index, element) in this.withIndex()) {
        val srcLength = element.size
        copyBytesSafely(
            source = element,
            dest = result,
            destOffset = dstOffset,
            length = srcLength,
            internalLogger = internalLogger,
        )
        dstOffset += srcLength

        // Separators go only between elements, never after the last one.
        if (index != this.size - 1) {
            val separatorLength = separator.size
            copyBytesSafely(
                source = separator,
                dest = result,
                destOffset = dstOffset,
                length = separatorLength,
                internalLogger = internalLogger,
            )
            dstOffset += separatorLength
        }
    }

    copyBytesSafely(
        source = suffix,
        dest = result,
        destOffset = dstOffset,
        length = suffix.size,
        internalLogger = internalLogger,
    )

    return result
}
