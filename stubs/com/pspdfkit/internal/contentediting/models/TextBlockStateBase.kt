// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.TextBlockStateBase
// (the layout state of a text block: its anchor, its maximum width when fixed, its alignment and its
// line spacing factor when set).
package com.pspdfkit.internal.contentediting.models

internal abstract class TextBlockStateBase {
    abstract val anchor: Vec2
    abstract val maxWidth: Float?
    abstract val alignment: Alignment
    open val lineSpacingFactor: Float? get() = null
}
