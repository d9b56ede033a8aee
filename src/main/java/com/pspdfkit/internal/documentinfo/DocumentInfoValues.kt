/*
 * Reads the document info layout dimensions and colors from Android resources once, when the
 * object is built, turning pixel dimensions into dp or sp values with the given Compose density.
 * Every value is a read-only property set in the constructor, so a new instance is needed after
 * the context's configuration or density changes. The class is open, so subclasses can add further
 * values.
 */
package com.pspdfkit.internal.documentinfo

import android.content.Context
import androidx.compose.ui.unit.Density
import androidx.core.content.ContextCompat
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.pxToDp
import com.pspdfkit.internal.utilities.pxToSp

internal open class DocumentInfoValues(context: Context, density: Density) {

    /**
     * getDimension returns pixels for the current display, and pxToDp converts them using the
     * passed density, so that density must match the context's display for the values to
     * round-trip.
     */
    val verticalPaddingTop = context.resources.getDimension(R.dimen.pspdf__document_info_group_margin_top).pxToDp(density)
    val verticalPaddingBottom = context.resources.getDimension(R.dimen.pspdf__document_info_group_margin_bottom).pxToDp(density)
    val horizontalPaddingStart = context.resources.getDimension(R.dimen.pspdf__document_info_group_margin_start).pxToDp(density)
    val horizontalPaddingEnd = context.resources.getDimension(R.dimen.pspdf__document_info_group_margin_end).pxToDp(density)
    val groupTitleMarginBottom =
        context.resources.getDimension(R.dimen.pspdf__document_info_group_title_margin_bottom).pxToDp(density)
    /**
     * Text sizes go through pxToSp rather than pxToDp, so they are kept as sp values.
     */
    val groupTitleTextSize =
        context.resources.getDimension(R.dimen.pspdf__document_info_group_title_text_size).pxToSp(density)
    val itemTitleTextSize =
        context.resources.getDimension(R.dimen.pspdf__document_info_item_title_text_size).pxToSp(density)
    val itemValueTextSize =
        context.resources.getDimension(R.dimen.pspdf__document_info_item_value_text_size).pxToSp(density)
    /**
     * Colors are resolved to color ints via ContextCompat, using this context's configuration.
     */
    val groupTitleTextColor =
        ContextCompat.getColor(context, R.color.pspdf__document_info_group_title_text_color)
    val itemTitleTextColor =
        ContextCompat.getColor(context, R.color.pspdf__document_info_item_title_text_color)
    val itemValueTextColor =
        ContextCompat.getColor(context, R.color.pspdf__document_info_item_value_text_color)
    val groupContentMarginStart =
        context.resources.getDimension(R.dimen.pspdf__document_info_group_content_margin_start).pxToDp(density)
    val itemSpacing =
        context.resources.getDimension(R.dimen.pspdf__document_info_item_spacing).pxToDp(density)
    val groupIconSize =
        context.resources.getDimension(R.dimen.pspdf__document_info_group_icon_size).pxToDp(density)
    val itemTitleAndValueSpacing =
        context.resources.getDimension(R.dimen.pspdf__document_info_item_title_and_value_spacing).pxToDp(density)
    val groupIconMarginStarting =
        context.resources.getDimension(R.dimen.pspdf__document_info_group_icon_margin_start).pxToDp(density)
}
