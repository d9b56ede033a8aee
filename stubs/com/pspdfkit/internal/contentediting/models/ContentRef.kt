// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.ContentRef
// (a reference to copied content: the source text block, its version and the clusters copied).
package com.pspdfkit.internal.contentediting.models

import java.util.UUID

internal class ContentRef(val textBlockId: UUID, val version: Int, val range: ClusterRange?)
