// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.contentediting.TextMetrics
// (the measures of a text block's lines at the view's scale). The engine measures the text; the
// stand-in takes every line as high as the block's font size, scaled.
package com.pspdfkit.internal.views.contentediting

import com.pspdfkit.internal.contentediting.models.TextBlock

internal class TextMetrics(private val textBlock: TextBlock, private var scale: Float) {
    private var dirty = false

    /** The height of a line of the block, in view pixels. */
    class HeightMetric(private val height: Float) {
        fun getHeight(): Float = height
    }

    fun getHeightMetricForCharIndex(index: Int): HeightMetric =
        HeightMetric((textBlock.activeStyleForStylingBar.fontRef?.size ?: DEFAULT_FONT_SIZE) * scale)

    fun rescale(scale: Float) {
        this.scale = scale
    }

    fun isDirty(): Boolean = dirty

    fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }

    /** Measures the block again after it changed. */
    fun refresh() {
        dirty = false
    }

    private companion object {
        const val DEFAULT_FONT_SIZE = 12f
    }
}
