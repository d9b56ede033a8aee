package com.pspdfkit.internal.utilities

/** Makes the identifiers given to new objects (see [UuidGeneratorProvider]). */
internal interface UuidGenerator {
    fun generateUuid(): String
}
