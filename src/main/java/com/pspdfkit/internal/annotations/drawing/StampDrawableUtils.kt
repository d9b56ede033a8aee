package com.pspdfkit.internal.annotations.drawing

import androidx.annotation.ColorInt
import com.pspdfkit.annotations.StampAnnotation

/** Helpers for drawing stamps. */
object StampDrawableUtils {
    /** A stamp's colour is the colour of its text. */
    @JvmStatic
    @ColorInt
    fun getStampColor(stampAnnotation: StampAnnotation): Int = stampAnnotation.textColor
}
