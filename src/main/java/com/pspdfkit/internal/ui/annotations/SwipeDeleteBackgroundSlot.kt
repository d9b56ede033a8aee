/*
 * Draws the layer behind a swipe-to-delete row. It uses the theme's delete colour and icon, fills
 * the width and matches the list item height. The swipe direction is read from dismissState on
 * each composition, so the background follows the current gesture.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pspdfkit.internal.annotations.AnnotationListValues
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.ui.composables.SwipeDeleteBackground
import com.pspdfkit.internal.ui.composables.SwipeDeleteBackgroundStyling

/**
 * Opt-in is required because DismissState belongs to the experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class SwipeDeleteBackgroundSlot(
    private val isItemEditableAndEditing: Boolean,
    private val dismissState: DismissState,
    private val theme: OutlineViewThemeConfiguration,
    private val values: AnnotationListValues,
) {
    @Composable
    fun invoke(scope: RowScope) {
        // If the item is not both editable and being edited, no background is emitted at all.
        if (isItemEditableAndEditing) {
            SwipeDeleteBackground(
                direction = dismissState.dismissDirection,
                deleteBackground = theme.bookmarksDeleteBackgroundColor,
                deleteIcon = theme.annotationsDeleteIcon,
                styling = SwipeDeleteBackgroundStyling(),
                modifier =
                    Modifier
                        .height(values.listItemHeight)
                        .fillMaxWidth(),
            )
        }
    }
}
