// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.UpdateInfo
// (the engine's answer to a content editing command: the block's content box, text and style).
package com.pspdfkit.internal.contentediting.models

internal class UpdateInfo(
    override val contentRect: ContentRect,
    override val text: String,
    var styleInfo: StyleInfo? = null
) : UpdateInfoBase() {
    /** The block's version after this update, and the selection (none here) and cursor it reports. */
    var version: Int = 0
    var selection: SelectionInfo? = null
    var cursor: Cursor = Cursor(0)

    private var detected = DetectedStyle(null)

    /** The style the next input takes. */
    fun getDetectedStyle(): DetectedStyle = detected

    fun setDetectedStyle(detectedStyle: DetectedStyle) {
        detected = detectedStyle
    }

    /** The lines of the block's text as laid out. */
    fun getLayoutView(): LayoutView = LayoutView(text, contentRect.offset)
}
