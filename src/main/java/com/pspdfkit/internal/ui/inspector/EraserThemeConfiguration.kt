package com.pspdfkit.internal.ui.inspector

import android.content.Context
import androidx.annotation.ColorInt
import com.pspdfkit.R
import androidx.core.content.ContextCompat

/** Helper class for retrieving theme attributes related to the eraser tool. */
internal class EraserThemeConfiguration(val context: Context) {

    /** The color used for the eraser outline. */
    @ColorInt val eraserOutlineColor: Int

    /**
     * The theme attribute is resolved first, then the default style; if neither sets the outline
     * color, the dark gray color resource is used.
     */
    init {
        context.theme
            .obtainStyledAttributes(null, ATTRIBUTES, ATTRIBUTES_RESOURCE, DEFAULT_STYLE_RESOURCE)
            .apply {
                eraserOutlineColor =
                    getColor(
                        R.styleable.pspdf__EraserTool_pspdf__eraserOutlineColor,
                        ContextCompat.getColor(context, R.color.pspdf__color_gray_dark)
                    )
                // TypedArray must be recycled once the value is read; the color is already copied
                // into the property.
                recycle()
            }
    }

    companion object {

        /** The styleable attributes from the theme. */
        private val ATTRIBUTES: IntArray = R.styleable.pspdf__EraserTool

        /** The eraser theme attribute resource. */
        private val ATTRIBUTES_RESOURCE: Int = R.attr.pspdf__eraserStyle

        /** The default eraser style resource to fall back on. */
        private val DEFAULT_STYLE_RESOURCE: Int = R.style.PSPDFKit_EraserTool
    }
}
