package app.ui2

/**
 * Copy a range from the array, returning an empty array if the range is invalid
 */
fun ByteArray.copyRangeSafe(offset: Int, length: Int): ByteArray = try {
    // Copies length bytes from offset. Bounds that are out of range or a negative length give
    // an empty array instead of an exception.
    copyOfRange(offset, offset + length)
} catch (e: IndexOutOfBoundsException) {
    ByteArray(0)
} catch (e: IllegalArgumentException) {
    ByteArray(0)
}
