package com.pspdfkit.internal.configuration.theming

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import com.pspdfkit.internal.utilities.ThemeUtils

/** The colour at [index] of this style, or else the colour resource [defaultColorRes]. */
internal fun TypedArray.getColor(context: Context, @StyleableRes index: Int, @ColorRes defaultColorRes: Int): Int =
    getColor(index, ContextCompat.getColor(context, defaultColorRes))

/**
 * The colour at [index] of this style, or else the theme's [themeAttr], or else the colour resource
 * [defaultColorRes].
 */
internal fun TypedArray.getColor(context: Context, @StyleableRes index: Int, @AttrRes themeAttr: Int, @ColorRes defaultColorRes: Int): Int =
    getColor(index, ThemeUtils.getThemeColor(context, themeAttr, defaultColorRes))
