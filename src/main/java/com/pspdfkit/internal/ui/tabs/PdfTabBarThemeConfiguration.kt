/*
 * Reads the tab bar's colors and pixel sizes from the current theme once, when the object is
 * built, and keeps them as read-only properties. The init block resolves the tab bar attributes
 * through the theme's tab bar style attribute, and falls back to the library's default tab bar
 * style. Each color or size that no style sets falls back to a library color or dimension
 * resource. The typed array is released after the last read.
 */
package com.pspdfkit.internal.ui.tabs

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import com.pspdfkit.R

internal class PdfTabBarThemeConfiguration(private val context: Context) {

    companion object {

        private val ATTRIBUTES = R.styleable.pspdf__TabBar
        private val ATTRIBUTES_RESOURCE = R.attr.pspdf__tabBarStyle
        private val DEFAULT_STYLE_RESOURCE = R.style.PSPDFKit_TabBar

    }

    val backgroundColor: Int

    val tabColor: Int

    val tabIndicatorColor: Int

    val tabTextColor: Int

    val tabTextColorSelected: Int

    val tabIconColor: Int

    val tabIconColorSelected: Int

    val tabBarHeight: Int

    val tabBarMinimumWidth: Int

    val tabBarMaximumWidth: Int

    val tabBarTextSize: Int

    val tabBarItemMarginWidth: Int

    init {
        // With a null AttributeSet, values come only from the style that the theme's
        // pspdf__tabBarStyle attribute points to, or from PSPDFKit.TabBar if the theme does not
        // set that attribute.
        val ta = context.theme.obtainStyledAttributes(null, ATTRIBUTES, ATTRIBUTES_RESOURCE, DEFAULT_STYLE_RESOURCE)
        backgroundColor = ta.getColor(
            R.styleable.pspdf__TabBar_pspdf__backgroundColor,
            ContextCompat.getColor(context, R.color.pspdf__color)
        )
        // Unlike the other colors, the tab color falls back to fully transparent and not to a
        // color resource.
        tabColor = ta.getColor(R.styleable.pspdf__TabBar_pspdf__tabColor, Color.TRANSPARENT)
        tabIndicatorColor = ta.getColor(
            R.styleable.pspdf__TabBar_pspdf__tabIndicatorColor,
            ContextCompat.getColor(context, R.color.pspdf__color_white_quarter_translucent)
        )
        tabTextColor = ta.getColor(
            R.styleable.pspdf__TabBar_pspdf__tabTextColor,
            ContextCompat.getColor(context, R.color.pspdf__color_gray_light)
        )
        tabTextColorSelected = ta.getColor(
            R.styleable.pspdf__TabBar_pspdf__tabTextColorSelected,
            ContextCompat.getColor(context, R.color.pspdf__color_white)
        )
        tabIconColor = ta.getColor(
            R.styleable.pspdf__TabBar_pspdf__tabIconColor,
            ContextCompat.getColor(context, R.color.pspdf__color_gray_light)
        )
        tabIconColorSelected = ta.getColor(
            R.styleable.pspdf__TabBar_pspdf__tabIconColorSelected,
            ContextCompat.getColor(context, R.color.pspdf__color_white)
        )
        // getDimensionPixelSize turns dp or sp values into whole pixels for the device density, so
        // the size fields hold pixels.
        tabBarHeight = ta.getDimensionPixelSize(
            R.styleable.pspdf__TabBar_pspdf__tabBarHeight,
            context.resources.getDimensionPixelSize(R.dimen.pspdf__tab_bar_height)
        )
        tabBarMinimumWidth = ta.getDimensionPixelSize(
            R.styleable.pspdf__TabBar_pspdf__tabBarMinimumWidth,
            context.resources.getDimensionPixelSize(R.dimen.pspdf__tab_bar_minimum_width)
        )
        tabBarMaximumWidth = ta.getDimensionPixelSize(
            R.styleable.pspdf__TabBar_pspdf__tabBarMaximumWidth,
            context.resources.getDimensionPixelSize(R.dimen.pspdf__tab_bar_maximum_width)
        )
        tabBarTextSize = ta.getDimensionPixelSize(
            R.styleable.pspdf__TabBar_pspdf__tabBarTextSize,
            context.resources.getDimensionPixelSize(R.dimen.pspdf__tab_bar_text_size)
        )
        // The item margin is not part of the style and always comes straight from the dimension
        // resource, so themes cannot change it.
        tabBarItemMarginWidth = context.resources.getDimensionPixelSize(R.dimen.pspdf__tab_bar_item_margin_width)
        // Recycle only after every read above, because a recycled TypedArray must not be read
        // again.
        ta.recycle()
    }
}
