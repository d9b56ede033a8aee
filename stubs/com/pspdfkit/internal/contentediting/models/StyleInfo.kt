// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.StyleInfo
// (the character style that content editing applies to a selection: font face and size, colour,
// bold and italic, each absent when the style leaves it unchanged; and whether the engine resolved the font).
package com.pspdfkit.internal.contentediting.models

import android.content.Context

internal data class StyleInfo(
    val fontRef: FontRef? = null,
    val colorInt: Int? = null,
    val bold: Boolean? = null,
    val italic: Boolean? = null,
    val isFontResolved: Boolean = true,
) {
    /** The point size as the inspector lists it: whole sizes without decimals. */
    val formattedPointSize: String?
        get() = fontRef?.size?.let { if (it % 1f == 0f) it.toInt().toString() else it.toString() }

    /** The font's name as the inspector shows it. */
    fun getFontNameForDisplay(context: Context): String = fontRef?.faceName.orEmpty()

    /** This style with the settings that [other] holds put over it. */
    fun mergedWith(other: StyleInfo): StyleInfo = StyleInfo(
        FontRef(other.fontRef?.faceName ?: fontRef?.faceName, other.fontRef?.size ?: fontRef?.size),
        other.colorInt ?: colorInt,
        other.bold ?: bold,
        other.italic ?: italic,
        other.isFontResolved,
    )
}

/** The font of a style: its face name and its size in points. */
internal data class FontRef(val faceName: String? = null, val size: Float? = null)
