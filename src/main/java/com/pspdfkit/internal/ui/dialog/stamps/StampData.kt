/*
 * Bundles stamp picker items, a touched point, a page index and a custom-creator flag into one
 * value.
 */
package com.pspdfkit.internal.ui.dialog.stamps

import android.graphics.PointF
import com.pspdfkit.annotations.stamps.StampPickerItem

/**
 * As a data class, equality compares all four properties and changed values come from copy().
 */
internal data class StampData(
    val items: List<StampPickerItem> = emptyList(),
    val touchedPoint: PointF? = null,
    val pageIndex: Int = -1,
    val isCustomCreatorOpen: Boolean = false,
)
