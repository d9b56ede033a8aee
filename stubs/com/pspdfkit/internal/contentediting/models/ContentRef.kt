// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.ContentRef
// (a reference to copied content: the source text block, its version and the clusters copied; a
// fourth part, which the project's callers leave empty, is kept as given).
package com.pspdfkit.internal.contentediting.models

import com.pspdfkit.internal.contentediting.customserializer.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
internal class ContentRef(
    @Serializable(UUIDSerializer::class) val textBlockId: UUID,
    val version: Int,
    val range: ClusterRange?,
    val extra: String? = null,
)
