// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.contentediting.ContentEditingFormatter
// (what the content editing inspector formats text through: the font sizes it offers, a whole style,
// and the single settings, each of which the stand-in applies as a style holding only that setting).
package com.pspdfkit.internal.views.contentediting

import com.pspdfkit.internal.contentediting.models.Alignment
import com.pspdfkit.internal.contentediting.models.FontRef
import com.pspdfkit.internal.contentediting.models.StyleInfo

internal interface ContentEditingFormatter {
    val availableFontSizes: List<Int>

    fun applyFormat(styleInfo: StyleInfo)

    fun setTextAlignment(alignment: Alignment)

    fun setLineSpacing(lineSpacing: Float)

    fun setFaceName(faceName: String) = applyFormat(StyleInfo(fontRef = FontRef(faceName = faceName)))

    fun setFontSize(fontSize: Float) = applyFormat(StyleInfo(fontRef = FontRef(size = fontSize)))

    fun setFontColor(fontColor: Int) = applyFormat(StyleInfo(colorInt = fontColor))

    fun setBold(isBold: Boolean) = applyFormat(StyleInfo(bold = isBold))

    fun setItalic(isItalic: Boolean) = applyFormat(StyleInfo(italic = isItalic))
}
