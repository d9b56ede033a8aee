/*
 * Resolves the main toolbar's styled attributes from a context's theme and reads the toolbar theme
 * resource from them, recycling the array after use.
 */
@file:JvmName("MainToolbarStyleKt")

package com.pspdfkit.internal.configuration.theming

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.StyleRes
import com.pspdfkit.R

/**
 * The caller owns the returned array and must recycle it, as getToolbarTheme and MainToolbarStyle
 * do.
 */
internal fun Context.getMainToolbarStyleAttributes(): TypedArray = theme.obtainStyledAttributes(
    null,
    R.styleable.pspdf__MainToolbar,
    R.attr.pspdf__mainToolbarStyle,
    R.style.PSPDFKit_MainToolbar
)

@StyleRes
internal fun getToolbarTheme(context: Context): Int {
    val themeResId = context.getMainToolbarStyleAttributes().run {
        // Default toolbar theme style.
        val themeId = getResourceId(R.styleable.pspdf__MainToolbar_pspdf__toolbarTheme, 2132017945)
        recycle()
        themeId
    }
    return themeResId
}
