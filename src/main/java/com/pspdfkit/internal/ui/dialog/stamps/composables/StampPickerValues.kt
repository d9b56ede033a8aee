/*
 * Reads the stamp picker's spacing dimensions from resources in pixels and converts each to dp
 * with the supplied Density, so composables can use them directly. Every value is computed once at
 * construction, and a density or configuration change needs a new instance.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.content.Context

import androidx.compose.ui.unit.Density

import com.pspdfkit.R
import com.pspdfkit.internal.utilities.pxToDp

internal class StampPickerValues(context: Context, density: Density) {

    val horizontalPadding = context.resources.getDimension(R.dimen.pspdf__stamp_picker_horizontal_padding).pxToDp(density)

    val verticalPadding = context.resources.getDimension(R.dimen.pspdf__stamp_picker_vertical_padding).pxToDp(density)

    val fabPadding = context.resources.getDimension(R.dimen.pspdf__stamp_picker_fab_padding).pxToDp(density)

    val colorGridPadding = context.resources.getDimension(R.dimen.pspdf__stamp_picker_color_grid_padding).pxToDp(density)

    val colorGridSpacing = context.resources.getDimension(R.dimen.pspdf__stamp_picker_color_grid_spacing).pxToDp(density)

    val headerPadding = context.resources.getDimension(R.dimen.pspdf__stamp_picker_header_padding).pxToDp(density)

}
