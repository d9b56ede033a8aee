// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.DetectedStyle
// (the style that the next input into a text block takes: the chosen character style, the face name
// the engine could not match if any, and the style of the selection).
package com.pspdfkit.internal.contentediting.models

internal class DetectedStyle(
    private val modificationsCharacterStyle: StyleInfo?,
    private val faceMismatch: String? = null,
    private val selectionStyleInfo: StyleInfo? = null,
) {
    fun getModificationsCharacterStyle(): StyleInfo? = modificationsCharacterStyle

    fun getModificationsCharacterStyleFaceMismatch(): String? = faceMismatch

    fun getSelectionStyleInfo(): StyleInfo? = selectionStyleInfo
}
