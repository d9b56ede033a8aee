/*
 * Draws the delete background revealed behind a bookmark row while it is swiped, using the theme's
 * delete colour and icon for the direction the dismiss state reports. It draws only in edit mode,
 * so outside editing the swipe reveals nothing behind the row.
 */
package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.ui.composables.SwipeDeleteBackground
import com.pspdfkit.internal.ui.composables.SwipeDeleteBackgroundStyling

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RowScope.BookmarkSwipeBackground(
    dismissState: DismissState,
    theme: OutlineViewThemeConfiguration,
    bookmarkListValues: BookmarkListValues,
    isEditing: MutableState<Boolean>
) {
    // Reading isEditing.value here makes this recompose whenever edit mode is toggled.
    if (isEditing.value) {
        SwipeDeleteBackground(
            direction = dismissState.dismissDirection,
            deleteBackground = theme.bookmarksDeleteBackgroundColor,
            deleteIcon = theme.bookmarksDeleteIcon,
            styling = SwipeDeleteBackgroundStyling(
                itemHorizontalPadding = bookmarkListValues.itemHorizontalPadding,
                itemVerticalPadding = bookmarkListValues.itemVerticalPadding
            ),
            modifier = Modifier
                .height(bookmarkListValues.bookmarkItemHeight)
                .fillMaxWidth()
        )
    }
}
