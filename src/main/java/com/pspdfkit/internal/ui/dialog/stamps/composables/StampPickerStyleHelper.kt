/*
 * Resolves the stamp picker's colors and accept icon from the theme once, at construction. Styled
 * attributes are read through the StampPicker styleable, the default style attribute and the
 * default style resource, with fixed fallbacks for each value. The accept icon is tinted with the
 * resolved accept icon color. The typed array is recycled at the end of init. After that,
 * textColor is the only value that can change.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.pspdfkit.R
import com.pspdfkit.internal.utilities.ThemeUtils
import com.pspdfkit.internal.utilities.ViewUtils

class StampPickerStyleHelper(context: Context) {

    val primaryColor: Int
    val gridBackground: Int
    var textColor: Int
    val hintColor: Int

    val customStampAcceptIconColor: Int
    val customStampAcceptIconBackgroundColor: Int
    val customStampAcceptIcon: Drawable?

    init {

        // Comes straight from a color resource, not from the styled attributes.
        primaryColor = ContextCompat.getColor(context, R.color.design_default_color_primary)

        // With a null AttributeSet, values come only from the theme's stamp picker style or the
        // default style resource.
        val typedArray = context.theme.obtainStyledAttributes(
            null,
            ATTRS,
            DEF_STYLE_ATTR,
            DEF_STYLE_RES
        )

        gridBackground = typedArray.getColor(
            R.styleable.pspdf__StampPicker_pspdf__stamp_grid_backgroundColor,
            Color.WHITE
        )

        textColor = typedArray.getColor(
            R.styleable.pspdf__StampPicker_pspdf__textColor,
            ContextCompat.getColor(context, R.color.pspdf__color_gray_dark)
        )

        hintColor = typedArray.getColor(
            R.styleable.pspdf__StampPicker_pspdf__hintColor,
            ContextCompat.getColor(context, R.color.pspdf__color_gray)
        )

        customStampAcceptIconColor = typedArray.getColor(
            R.styleable.pspdf__StampPicker_pspdf__acceptCustomStampIconColor,
            Color.WHITE
        )

        customStampAcceptIconBackgroundColor = typedArray.getColor(
            R.styleable.pspdf__StampPicker_pspdf__acceptCustomStampIconBackgroundColor,
            ThemeUtils.getThemeColor(context, R.attr.colorAccent)
        )

        // Uses the themed icon resource id, or the built-in done icon when the attribute is
        // absent.
        val icon = ViewUtils.getDrawable(
            context,
            typedArray.getResourceId(
                R.styleable.pspdf__StampPicker_pspdf__acceptCustomStampIcon,
                R.drawable.pspdf__ic_done
            )
        )

        // If that lookup yields nothing, the built-in done icon is loaded with the tint passed
        // directly.
        this.customStampAcceptIcon = if (icon == null) {
            ViewUtils.getDrawable(
                context,
                R.drawable.pspdf__ic_done,
                customStampAcceptIconColor
            )
        } else {
            ViewUtils.tintDrawable(icon, customStampAcceptIconColor)
        }

        // This must stay after every typed array read, because the array can't be used once
        // recycled.
        typedArray.recycle()
    }

    companion object {
        private val ATTRS = R.styleable.pspdf__StampPicker
        private val DEF_STYLE_ATTR = R.attr.pspdf__stampPickerStyle
        private val DEF_STYLE_RES = R.style.PSPDFKit_StampPicker
    }
}
