/*
 * Acts as a function over (style, start, end). Each call resolves a typeface from the style's
 * family, style, weight and synthesis, using defaults for null fields, and sets it as a span over
 * that range. Unlike applySpanStyle, it resolves a typeface even when every font field is null.
 */
package app.text

import android.graphics.Typeface
import android.text.Spannable
import e1.NodeType
import h1.TypefaceSpan
import j1.AddJobItemGeofenceContent
import j1.FileInfo
import j1.FormValueFileFilter
import j1.LunchState

/**
 * Sets a typeface span, resolved from a span style's font attributes, over a range of the spannable.
 */
internal class TypefaceSpanApplier(
    private val spannable: Spannable,
    private val typefaceResolver: (
        AddJobItemGeofenceContent?,
        LunchState,
        FileInfo,
        FormValueFileFilter
    ) -> Typeface,
) : (NodeType, Int, Int) -> Unit {
    override fun invoke(span: NodeType, start: Int, end: Int) {
        val fontFamily = span.fontFamily
        val fontStyle = span.fontStyle ?: LunchState.Default
        val fontWeight = span.fontWeight ?: FileInfo.Normal
        val fontSynthesis = span.fontSynthesis ?: FormValueFileFilter.Default
        val typeface = typefaceResolver(
            fontFamily,
            fontStyle,
            fontWeight,
            fontSynthesis,
        )
        val spanTypeface = h1.TypefaceSpan(typeface, 1)
        // The span excludes both ends, so text inserted at its edges does not take this typeface.
        spannable.setSpan(spanTypeface, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
