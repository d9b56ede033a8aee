// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.TextBlockStateBase
// (the layout state of a text block: its anchor, its maximum width when fixed, and its alignment).
package com.pspdfkit.internal.contentediting.models

internal abstract class TextBlockStateBase {
    abstract val anchor: Vec2
    abstract val maxWidth: Float?
    abstract val alignment: Alignment
}
