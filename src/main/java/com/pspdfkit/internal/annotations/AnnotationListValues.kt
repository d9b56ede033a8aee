package com.pspdfkit.internal.annotations

import android.content.Context
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.pxToDp
import com.pspdfkit.internal.utilities.pxToSp

/**
 * Stores the dimension values used throughout the annotation list UI. These values need to be unified because Compose
 * deals with values as [Dp] and XML deals with values as [Px].
 */
internal class AnnotationListValues(context: Context, density: Density) {

    /**
     * The height of a single item in the annotation list.
     */
    val listItemHeight: Dp = run {
        // getDimension returns pixels for the current display; converting through density gives
        // the same physical size in Compose.
        val annotationListItemHeightPx = context.resources.getDimension(R.dimen.pspdf__annotation_list_item_height)
        annotationListItemHeightPx.pxToDp(density)
    }

    /**
     * The height of the bottom bar in the annotation list.
     */
    val bottomBarHeight: Dp = run {
        val bottomBarHeightPx = context.resources.getDimension(R.dimen.pspdf__annotation_list_bottom_bar_height)
        bottomBarHeightPx.pxToDp(density)
    }

    /**
     * The elevation of the bottom bar in the annotation list.
     */
    val bottomBarElevation: Dp = run {
        // The name says height but the value read is the elevation dimension.
        val bottomBarHeightPx = context.resources.getDimension(R.dimen.pspdf__annotation_list_bottom_bar_elevation)
        bottomBarHeightPx.pxToDp(density)
    }

    val itemTextSize: TextUnit = run {
        val textSizePx = context.resources.getDimension(R.dimen.pspdf__annotation_list_item_title_text_size)
        // Text sizes convert to sp rather than dp, so they follow the user's font scale like XML
        // text does.
        textSizePx.pxToSp(density)
    }

    val itemPadding: Dp = run {
        val itemPaddingPx = context.resources.getDimension(R.dimen.pspdf__annotation_list_item_padding)
        itemPaddingPx.pxToDp(density)
    }

    val footerPadding: Dp = run {
        val footerPaddingPx = context.resources.getDimension(R.dimen.pspdf__annotation_list_footer_padding)
        footerPaddingPx.pxToDp(density)
    }

    val headerTextSize: TextUnit = run {
        val headerTextSizePx = context.resources.getDimension(R.dimen.pspdf__annotation_list_header_text_size)
        headerTextSizePx.pxToSp(density)
    }

}
