// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.UpdateInfo
// (the engine's answer to a content editing command: the block's content box, text and style).
package com.pspdfkit.internal.contentediting.models

internal class UpdateInfo(
    override val contentRect: ContentRect,
    override val text: String,
    var styleInfo: StyleInfo? = null
) : UpdateInfoBase() {
    /** The block's version after this update, and the selection and cursor it reports (none here). */
    var version: Int = 0
    var selection: SelectionInfo? = null
    var cursor: Cursor? = null
}
