// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.signatures.timestamps.DeserializeTimestampTokenRequest
// (the authority's answer handed back to the engine as JSON: the request's token, the HTTP status and the
// answer's body as Base64).
package com.pspdfkit.internal.signatures.timestamps

import kotlinx.serialization.Serializable

@Serializable
internal class DeserializeTimestampTokenRequest(
    val token: String,
    val responseCode: Int,
    val timestampToken: String,
)
