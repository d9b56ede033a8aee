// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.signatures.timestamps.TimestampRequest (the
// engine's timestamp request, read from its JSON: where to post it, its bytes as Base64, their content type,
// and the token that ties the authority's answer to it).
package com.pspdfkit.internal.signatures.timestamps

import kotlinx.serialization.Serializable

@Serializable
internal class TimestampRequest(
    val url: String,
    val requestData: String,
    val contentType: String,
    val token: String,
)
