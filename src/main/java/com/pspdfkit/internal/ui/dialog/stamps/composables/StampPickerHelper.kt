/*
 * Stateless helpers for the stamp picker composables. They rebuild a custom stamp item from the
 * user's text, color and subtitle, and choose the date/time subtitle string from two checkboxes.
 * They also build a sized StampDrawable preview and compute the width of one grid cell. The
 * item-based helpers return null when given a null item.
 */
@file:JvmName("StampPickerHelper")

package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.content.Context

import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.annotations.drawing.StampDrawable
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.utilities.ViewUtils

/**
 * Subtracted once from the whole width and again from each column's share.
 */
private const val TOTAL_ITEM_PADDING = 10

/**
 * Builds a new CUSTOM item. Only the default PDF width and height are taken from the given item;
 * title, subtitle and text color come from the arguments.
 */
internal fun updatePickerItem(
    context: Context,
    color: Int,
    customText: String,
    subtitle: String?,
    stampPickerItem: StampPickerItem?,
): StampPickerItem? {

    if (stampPickerItem == null) {
        return null
    }

    return StampPickerItem
        .fromPredefinedType(context, PredefinedStampType.CUSTOM)
        .withTitle(customText)
        .withSubtitle(subtitle)
        .withSize(stampPickerItem.defaultPdfWidth, stampPickerItem.defaultPdfHeight)
        .withTextColor(color)
        .build()
}

/**
 * Returns null when neither box is checked, so no subtitle is added.
 */
internal fun getDate(context: Context, isDateChecked: Boolean, isTimeChecked: Boolean): String? {
    return when {
        !isDateChecked && !isTimeChecked -> {
            null
        }
        isDateChecked && !isTimeChecked -> {
            LocalizationUtils.getLocalizedDate(context)
        }
        // Reached only with the time box checked, because the case with both boxes unchecked is
        // handled above.
        !isDateChecked -> {
            LocalizationUtils.getLocalizedTime(context)
        }
        else -> {
            LocalizationUtils.getLocalizedDateTime(context)
        }
    }
}

internal fun createStampDrawable(
    context: Context,
    subtitle: String?,
    stampPickerItem: StampPickerItem?,
): StampDrawable? {

    if (stampPickerItem != null) {
        // The subtitle is set on the annotation, not the item, so the drawable shows it without
        // rebuilding the item.
        val stampAnnotation = stampPickerItem.createStampAnnotation(0)
        stampAnnotation.subtitle = subtitle
        // Create a drawable for the stamp.
        return StampDrawable(context, stampAnnotation).apply {
            val annotationBoundingBox = stampAnnotation.boundingBox
            annotationBoundingBox.sort()
            // Size it to the annotation's bounding box.
            setIntrinsicSize(
                ViewUtils.dpToPx(context, annotationBoundingBox.width()).toInt(),
                ViewUtils.dpToPx(context, annotationBoundingBox.height()).toInt(),
            )
        }
    }

    return null
}

/**
 * Splits the width into five columns. For example, 1010 becomes 1000, then 200 per column, then
 * 190. Integer division truncates, and widths under 10 give negative results.
 */
internal fun calculateBlockWidthDimension(width: Int): Int {
    val widthWithoutItemsSpaces = (width) - TOTAL_ITEM_PADDING
    val itemWidth = widthWithoutItemsSpaces / 5
    return itemWidth - TOTAL_ITEM_PADDING
}
