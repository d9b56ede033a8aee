/*
 * Reads bookmark list dimensions from resources when constructed and converts them from pixels
 * using the given density. Sizes, paddings and elevations become dp values, font sizes become sp
 * values, and the item height is derived from the converted values. The properties are fixed after
 * construction, so a change of density or resources needs a new instance.
 */
package com.pspdfkit.internal.ui.bookmarks

import android.content.Context
import androidx.compose.ui.unit.Density
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.pxToDp
import com.pspdfkit.internal.utilities.pxToSp

internal class BookmarkListValues(context: Context, density: Density) {

    val pageImageHeight = context.resources.getDimension(R.dimen.pspdf__bookmark_page_image_height).pxToDp(density)

    val pageImageWidth = context.resources.getDimension(R.dimen.pspdf__bookmark_page_image_width).pxToDp(density)

    val bottomBarHeight = context.resources.getDimension(R.dimen.pspdf__bookmark_bottom_bar_height).pxToDp(density)

    val bottomBarElevation = context.resources.getDimension(R.dimen.pspdf__bookmark_bottom_bar_elevation).pxToDp(density)

    val itemHorizontalPadding = context.resources.getDimension(R.dimen.pspdf__bookmark_item_horizontal_padding)
        .pxToDp(density)

    val itemVerticalPadding = context.resources.getDimension(R.dimen.pspdf__bookmark_item_vertical_padding).pxToDp(density)

    val itemMinHeight = context.resources.getDimension(R.dimen.pspdf__bookmark_item_min_height).pxToDp(density)

    val itemElevation = context.resources.getDimension(R.dimen.pspdf__bookmark_item_elevation).pxToDp(density)

    val itemSmallPadding = context.resources.getDimension(R.dimen.pspdf__bookmark_item_small_padding).pxToDp(density)

    /**
     * Converted to sp rather than dp, unlike the other values, for use as text sizes.
     */
    val itemTitleFontSize =
        context.resources.getDimension(R.dimen.pspdf__bookmark_item_title_font_size).pxToSp(density)

    val itemSubTitleFontSize =
        context.resources.getDimension(R.dimen.pspdf__bookmark_item_subtitle_font_size).pxToSp(density)

    /**
     * Image height plus vertical padding above and below, so a 60dp image with 8dp padding gives
     * 76dp.
     */
    val bookmarkItemHeight = pageImageHeight + itemVerticalPadding + itemVerticalPadding
}
