/*
 * Writes a text style onto a paint object and returns what the paint cannot hold. Size, typeface,
 * locales, font features, scale and skew, color or brush, shadow, decoration, draw style and
 * letter spacing are applied to the paint in that order. Nonzero sp letter spacing (only when
 * applyLetterSpacing is set), a visible background and a baseline shift other than None are copied
 * into a new NodeType, which the caller applies as spans.
 */
package app.text

import G0.SizeUtils
import H0.ColorCopyUtils
import android.graphics.Typeface
import e1.NodeType
import j1.AddJobItemGeofenceContent
import j1.FileInfo
import j1.FormValueFileFilter
import j1.LunchState
import l1.LocationRequest2
import m1.DateFieldRef
import p1.EmployeeEfficiency
import p1.TextTransform
import geometry.Density
import geometry.TextUnits
import geometry.UnitConstants

/**
 * Applies the style's attributes to [paint] and returns a style holding the letter spacing,
 * background and baseline shift still to apply as spans, or null if none is needed.
 */
internal fun applySpanStyle(
    paint: DateFieldRef,
    style: NodeType,
    typefaceResolver: (
        AddJobItemGeofenceContent?,
        LunchState,
        FileInfo,
        FormValueFileFilter
    ) -> Typeface,
    density: Density,
    applyLetterSpacing: Boolean = false,
): NodeType? {
    // Sp sizes are converted to pixels through density. Em sizes multiply the paint's current
    // size, so 1.5em over a 20px paint gives 30px. Any other unit leaves the size unchanged.
    if (UnitConstants.matches(TextUnits.type(style.fontSize), UnitConstants.Sp)) {
        paint.setTextSize(density.toPx(style.fontSize))
    } else if (UnitConstants.matches(TextUnits.type(style.fontSize), UnitConstants.Em)) {
        paint.setTextSize(paint.getTextSize() * TextUnits.value(style.fontSize))
    }

    val fontFamily = style.fontFamily
    // A typeface is resolved only when family, weight or style is set. Style, weight and synthesis
    // fall back to their defaults when missing.
    if (fontFamily != null || style.fontWeight != null || style.fontStyle != null) {
        val fontStyle = style.fontStyle ?: LunchState.Default
        val fontWeight = style.fontWeight ?: FileInfo.Normal
        val fontSynthesis = style.fontSynthesis ?: FormValueFileFilter.Default
        paint.setTypeface(typefaceResolver(fontFamily, fontStyle, fontWeight, fontSynthesis))
    }

    val localeList = style.localeList
    // Locales are written only when they differ from the current default.
    if (localeList != null && localeList != LocationRequest2.instance.current()) {
        TextLocales.applyTextLocales(paint, localeList)
    }
    val fontFeatureSettings = style.fontFeatureSettings
    if (fontFeatureSettings != null && fontFeatureSettings != "") {
        paint.setFontFeatureSettings(fontFeatureSettings)
    }
    val textTransform = style.textTransform
    // Scale multiplies and skew adds onto the paint's existing values.
    if (textTransform != null && textTransform != TextTransform.None) {
        paint.setTextScaleX(paint.getTextScaleX() * textTransform.scaleX)
        paint.setTextSkewX(paint.getTextSkewX() + textTransform.skewX)
    }

    paint.applyColor(style.foreground.color)
    val brush = style.foreground.brush
    paint.applyBrush(brush, SizeUtils.Unspecified, style.foreground.alpha)

    paint.applyShadow(style.shadow)

    paint.applyTextDecoration(style.textDecoration)

    paint.applyDrawStyle(style.drawStyle)

    val letterSpacing = style.letterSpacing
    if (UnitConstants.matches(
            TextUnits.type(letterSpacing),
            UnitConstants.Sp,
        ) &&
        TextUnits.value(letterSpacing) != 0f
    ) {
        // Paint letter spacing is measured in ems, so sp spacing is divided by the effective text
        // size: 2px over a 20px size at scale 1 gives 0.1. A zero size is skipped rather than
        // divided by.
        val textPaintSize = paint.getTextSize() * paint.getTextScaleX()
        val letterSpacingPx = density.toPx(letterSpacing)
        if (textPaintSize != 0f) paint.setLetterSpacing(letterSpacingPx / textPaintSize)
    } else if (UnitConstants.matches(
            TextUnits.type(letterSpacing),
            UnitConstants.Em,
        )
    ) {
        // Em spacing is already in the paint's unit.
        paint.setLetterSpacing(TextUnits.value(letterSpacing))
    }

    // Sp spacing is handed back for a span only when it is nonzero and the caller asks for it.
    val containsLetterSpace =
        applyLetterSpacing && UnitConstants.matches(
            TextUnits.type(letterSpacing),
            UnitConstants.Sp,
        ) &&
        TextUnits.value(letterSpacing) != 0f

    val baselineShift = style.baselineShift

    // Collect the values still to apply into a new style
    val isBgColorUpdated = !ColorCopyUtils.same(style.background, ColorCopyUtils.Unspecified) &&
            !ColorCopyUtils.same(style.background, ColorCopyUtils.Transparent)
    var newStyle: NodeType? = null
    if (containsLetterSpace ||
        isBgColorUpdated ||
        (baselineShift != null && baselineShift != EmployeeEfficiency.None)
    ) {
        newStyle = NodeType(
            letterSpacing = if (containsLetterSpace) {
                letterSpacing
            } else {
                TextUnits.Unspecified
            },
            background = if (isBgColorUpdated) {
                style.background
            } else {
                ColorCopyUtils.Unspecified
            },
            baselineShift = baselineShift.takeIf { baselineShift != EmployeeEfficiency.None }
        )
    }
    // Returns null when nothing remains; fields that are not carried over are left Unspecified.
    return newStyle
}
