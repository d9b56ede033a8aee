// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.configuration.theming.AnnotationThemeConfiguration
// (colours and sizes of the annotation selection frame and its resize guides, read from the theme
// in the SDK). Plain here: fixed defaults scaled to the screen density.
package com.pspdfkit.internal.configuration.theming

import android.content.Context
import android.graphics.Color

class AnnotationThemeConfiguration(context: Context) {
    private val density = context.resources.displayMetrics.density

    @JvmField val selectionBorderColor: Int = Color.parseColor("#2196F3")

    @JvmField val selectionBorderWidth: Int = Math.max(1, Math.round(1 * density))

    @JvmField val guideLineColor: Int = Color.parseColor("#2196F3")

    @JvmField val guideLineWidth: Float = 1 * density

    @JvmField val guideLineIncrease: Float = 16 * density
}
