// Stand-in for the PSPDFKit SDK's internal layout of a text block that UpdateInfo reports (its lines,
// each with its offset, text and layout elements). The engine lays the text out; the stand-in makes
// one line of each text line (a line keeps its line break) at the content's offset, and one element
// of each line.
package com.pspdfkit.internal.contentediting.models

import android.widget.EditText
import com.pspdfkit.internal.views.contentediting.ContentEditingElementSpan

internal class LayoutView(text: String, offset: Vec2) {
    private val lines: List<LayoutLine> =
        Regex("[^\n]*\n|[^\n]+").findAll(text).map { LayoutLine(it.value, offset) }.toList()
            .ifEmpty { listOf(LayoutLine("", offset)) }

    fun getLines(): List<LayoutLine> = lines
}

internal class LayoutLine(private val text: String, private val offset: Vec2) {
    fun getText(): String = text

    fun getOffset(): Vec2 = offset

    fun getElements(): List<LayoutElement> = listOf(LayoutElement(text))
}

internal class LayoutElement(private val text: String) {
    fun getText(): String = text

    /** The span that marks this element in [editText]. */
    fun getSpan(editText: EditText): Any = ContentEditingElementSpan(editText)
}
