// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.ClusterRange
// (a range of text clusters of a text block, from begin up to end).
package com.pspdfkit.internal.contentediting.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ClusterRange(val begin: Int, val end: Int)
