/*
 * Turns a serialized outline flatbuffer into a tree of OutlineElement objects. parseOutline wraps
 * the bytes, treats the root element as a container and converts each of its children with parse,
 * which builds every descendant recursively. Each element takes its expanded state, color, style
 * and action from the flatbuffer, and go-to actions also add a page label from the document.
 */
package com.pspdfkit.internal.document.outline

import android.graphics.Color

import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.ActionType
import com.pspdfkit.annotations.actions.GoToAction
import com.pspdfkit.document.OutlineElement
import com.pspdfkit.document.OutlineElementState
import com.pspdfkit.internal.annotations.actions.flatbuffers.ActionFlatbufferConverters
import com.pspdfkit.internal.fbs.OutlineElement as FlatOutlineElement
import com.pspdfkit.internal.model.InternalPdfDocument

import java.nio.ByteBuffer

// Converts the outline flatbuffer to OutlineElement objects.
fun parseOutline(document: InternalPdfDocument, flatbuffer: ByteArray?): List<OutlineElement> {
    val elements = mutableListOf<OutlineElement>()
    // Null or empty input yields an empty list rather than an error.
    if (flatbuffer == null || flatbuffer.isEmpty()) {
        return elements
    }
    val bb = ByteBuffer.wrap(flatbuffer)
    val outlineElement = FlatOutlineElement.getRootAsOutlineElement(bb)
    // The root itself is not emitted; only its children become top-level elements.
    if (outlineElement != null && outlineElement.childrenLength() > 0) {
        val length = outlineElement.childrenLength()
        for (i in 0 until length) {
            val childOutlineElement = outlineElement.children(i)
            val outline = parse(document, childOutlineElement)
            if (outline != null) {
                elements.add(outline)
            }
        }
    }

    return elements
}

// Converts a flatbuffer outline element to an OutlineElement object.
private fun parse(document: InternalPdfDocument, outlineElement: FlatOutlineElement): OutlineElement? {
    // An element without a title is dropped together with its entire subtree.
    val title = outlineElement.title() ?: return null

    val builder = OutlineElement.Builder(title)

    var isExpanded = outlineElement.isExpanded()

    // The document-wide setting overrides the stored state unless it is DEFAULT.
    when (document.outlineElementState) {
        OutlineElementState.DEFAULT -> {}
        OutlineElementState.EXPANDED -> isExpanded = true
        OutlineElementState.COLLAPSED -> isExpanded = false
    }

    builder.setExpanded(isExpanded)

    val color = outlineElement.color()
    // Elements without a color fall back to opaque black.
    builder.setColor(color?.aarrggbb()?.toInt() ?: Color.BLACK)

    // Style flags: 1 = bold, 2 = italic, 3 = bold and italic.
    val style = if (outlineElement.isBoldStyle &&
        outlineElement.isItalicStyle
    ) {
        3
    } else if (outlineElement.isBoldStyle) {
        1
    } else if (outlineElement.isItalicStyle) {
        2
    } else {
        0
    }
    builder.setStyle(style)

    var action: Action? = null

    // Only elements that carry an action get one set on the builder.
    if (outlineElement.action() != null) {
        action = ActionFlatbufferConverters.toAction(outlineElement.action())
        builder.setAction(action)
    }

    // The page label is looked up for the action's target page index.
    if (action?.type == ActionType.GOTO && action is GoToAction) {
        builder.setPageLabel(document.getPageLabel(action.pageIndex, false))
    }

    // Children are parsed recursively, so the recursion goes as deep as the outline does; untitled
    // children are skipped.
    val children = ArrayList<OutlineElement>(outlineElement.childrenLength())
    val length = outlineElement.childrenLength()
    for (i in 0 until length) {
        val childOutlineElement = outlineElement.children(i)
        val parsedChildOutlineElement = parse(document, childOutlineElement)
        if (parsedChildOutlineElement != null) {
            children.add(parsedChildOutlineElement)
        }
    }
    builder.setChildren(children)

    return builder.build()
}
