// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.ContentRect
// (the box of a text block's content: its offset from the anchor and its size).
package com.pspdfkit.internal.contentediting.models

internal data class ContentRect(val offset: Vec2, val size: Vec2)
