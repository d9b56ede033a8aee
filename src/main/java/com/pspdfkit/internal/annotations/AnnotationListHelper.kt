package com.pspdfkit.internal.annotations

import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.ui.annotations.AnnotationListBottomBarStyling
import com.pspdfkit.internal.ui.annotations.AnnotationListItemStyling
import com.pspdfkit.internal.utilities.ColorUtils
import com.pspdfkit.internal.views.outline.annotations.ListItem

/**
 * Returns the items between the nearest header at or before index and the next header after
 * it. With [H, a, b, H, c] and index 1 the result is [a, b]. If index itself is a header, the
 * backward scan stops there and the result starts right after it.
 */
internal fun calculateItemsBetweenHeaders(index: Int, items: List<ListItem>): List<ListItem> {
    // First item of the group.
    var firstItemIndex = -1
    var i = index
    while (i > -1) {
        if (items[i].isHeader) {
            firstItemIndex = i + 1
            break
        }
        --i
    }
    // Last item of the group.
    var lastItemIndex = items.size
    // Without a later header the group runs to the end of the list.
    for (j in index + 1 until items.size) {
        if (items[j].isHeader) {
            lastItemIndex = j
            break
        }
    }
    // If no header precedes index, firstItemIndex stays -1 and subList throws. The result is a
    // view backed by items, not a copy.
    return items.subList(firstItemIndex, lastItemIndex)
}

/**
 * The icon switches between done and edit depending on isEditing.
 */
internal fun OutlineViewThemeConfiguration.getAnnotationListBottomBarStyling(isEditing: Boolean): AnnotationListBottomBarStyling {
    return AnnotationListBottomBarStyling(annotationsBarBackgroundColor,
        annotationsBarIconColor, if (isEditing) annotationsDoneIcon else annotationsEditIcon)
}

internal fun OutlineViewThemeConfiguration.getAnnotationListItemStyling(): AnnotationListItemStyling {
    val themes = this
    return AnnotationListItemStyling(themes.backgroundColor, themes.defaultTextColor,
        ColorUtils.brightenColor(themes.defaultTextColor), themes.annotationsDragHandleIcon, themes.annotationsDragHandleIconColor)
}

internal fun List<ListItem>.getAnnotationsListItemsForPageIndex(pageIndex: Int): List<ListItem.AnnotationListItem> {
    return filterIsInstance<ListItem.AnnotationListItem>().filter { it.pageIndex == pageIndex }
}

internal val ListItem.isHeader
    get() = this is ListItem.PageHeaderListItem
