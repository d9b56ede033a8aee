/*
 * Resolves the helper-line colour once, at construction, from the theme's pspdf__helperLineStyle
 * attribute or the PSPDFKit_HelperLine style.
 */
package com.pspdfkit.internal.views.page.handler.styling

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.pspdfkit.R

/**
 * This class reads the styling which is used in drawing of shape drawing helper lines.
 */
internal class ShapeDrawingHelpersStyle(val context: Context) {

    @ColorInt
    val helperLineColor: Int

    init {
        // With no theme the array is null, and the colour falls back to pspdf__red. It also falls
        // back when the attribute is unset.
        val typedArray = context.theme?.obtainStyledAttributes(
            null,
            R.styleable.pspdf__HelperLine,
            R.attr.pspdf__helperLineStyle,
            R.style.PSPDFKit_HelperLine
        )
        helperLineColor = typedArray?.getColor(
            R.styleable.pspdf__HelperLine_pspdf__helperLineColor,
            ContextCompat.getColor(context, R.color.pspdf__red)
        ) ?: ContextCompat.getColor(context, R.color.pspdf__red)
        // The array is recycled only after the colour has been copied out as an Int.
        typedArray?.recycle()
    }
}
