/*
 * Maps a vertical text alignment to the matching Android Gravity flag; Java callers reach it
 * through the BaseEditTextViewExtensions class named by the file annotation.
 */
@file:JvmName("BaseEditTextViewExtensions")

package com.pspdfkit.internal.utilities

import android.view.Gravity

import com.pspdfkit.annotations.VerticalTextAlignment

/**
 * Converts the [VerticalTextAlignment] to equivalent [Gravity] constants
 */
fun convertTextVerticalAlignmentToGravity(verticalTextAlignment: VerticalTextAlignment): Int {
    return when (verticalTextAlignment) {
        VerticalTextAlignment.TOP -> Gravity.TOP
        VerticalTextAlignment.CENTER -> Gravity.CENTER_VERTICAL
        VerticalTextAlignment.BOTTOM -> Gravity.BOTTOM
    }
}
