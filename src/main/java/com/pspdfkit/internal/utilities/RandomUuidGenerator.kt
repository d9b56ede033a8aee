/*
 * Implements UuidGenerator by returning a fresh random UUID string on each call.
 */
package com.pspdfkit.internal.utilities

import java.util.UUID

internal class RandomUuidGenerator : UuidGenerator {
    override fun generateUuid() = UUID.randomUUID().toString()
}
