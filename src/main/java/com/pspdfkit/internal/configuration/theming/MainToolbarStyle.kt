/*
 * Reads the main toolbar's background color, text color and popup theme once, at construction,
 * from the styled attributes that getMainToolbarStyleAttributes resolves against the context's
 * theme, and exposes them as read-only values.
 */
package com.pspdfkit.internal.configuration.theming

import android.content.Context
import androidx.annotation.ColorInt
import com.pspdfkit.R

internal class MainToolbarStyle(val context: Context) {

    @ColorInt
    val backgroundColor: Int
    @ColorInt
    val textColor: Int
    val popupTheme: Int

    init {
        context.getMainToolbarStyleAttributes().run {
            backgroundColor = getColor(
                context,
                R.styleable.pspdf__MainToolbar_pspdf__backgroundColor,
                // Theme attribute consulted before falling back to the default color.
                2130968875,
                R.color.pspdf__color
            )
            textColor = getColor(context, R.styleable.pspdf__MainToolbar_pspdf__textColor, R.color.pspdf__color_white)
            // Default popup theme style.
            popupTheme =
                getResourceId(R.styleable.pspdf__MainToolbar_pspdf__toolbarPopupTheme, 2132017950)
            // Recycle only after all three values are read, because a recycled TypedArray can't be
            // read from.
            recycle()
        }
    }
}
