/*
 * Maps the outline theme onto the two styling holders used by the bookmark list, one for the
 * bottom bar and one for each row.
 */
package com.pspdfkit.internal.ui.bookmarks

import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.utilities.ColorUtils

/**
 * The editing button swaps between the done icon while editing and the edit icon otherwise.
 */
internal fun OutlineViewThemeConfiguration.getBookmarkListBottomBarStyling(isEditing: Boolean) =
    BookmarkListBottomBarStyling(
        backgroundColor = bookmarksBarBackgroundColor,
        addIcon = bookmarksAddIcon,
        editingIcon = if (isEditing) bookmarksDoneIcon else bookmarksEditIcon,
        iconColor = bookmarksBarIconColor,
    )

/**
 * Arguments are positional: drag handle icon, default text color, a brightened variant of that
 * color, and the current page color.
 */
internal fun OutlineViewThemeConfiguration.getBookmarkListItemStyling() =
    BookmarkListItemStyling(
        bookmarksDragHandleIcon,
        defaultTextColor,
        ColorUtils.brightenColor(defaultTextColor),
        bookmarksCurrentPageColor,
    )
