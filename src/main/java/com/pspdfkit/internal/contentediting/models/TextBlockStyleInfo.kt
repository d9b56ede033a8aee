/*
 * Groups the alignment, optional line spacing factor, rotation and vertical flip that describe a
 * text block's style.
 */
package com.pspdfkit.internal.contentediting.models

internal class TextBlockStyleInfo(
    val alignment: Alignment,
    val lineSpacingFactor: Float?,
    val rotation: Float,
    val flipY: Boolean
)
