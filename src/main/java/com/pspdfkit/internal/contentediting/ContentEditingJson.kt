package com.pspdfkit.internal.contentediting

import kotlinx.serialization.json.Json

/**
 * Json with configuration to use with ContentEditing API.
 *
 * Shared by all commands for both serialization and deserialization.
 */
internal object ContentEditingJson {
    val json: Json = Json {
        // Keys in native responses that ResultType does not declare are skipped instead of failing
        // the decode.
        ignoreUnknownKeys = true
    }
}
