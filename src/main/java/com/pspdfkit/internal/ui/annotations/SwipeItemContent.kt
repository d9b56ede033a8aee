/*
 * Composes the foreground of a swipeable row: an AnnotationListItem for one item, styled from the
 * theme and filling the available width. Tapping it calls onItemClick with this row's item.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pspdfkit.internal.annotations.AnnotationListValues
import com.pspdfkit.internal.annotations.getAnnotationListItemStyling
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.views.outline.annotations.ListItem

internal class SwipeItemContent(
    private val theme: OutlineViewThemeConfiguration,
    private val listItem: ListItem,
    private val isItemEditableAndEditing: Boolean,
    private val values: AnnotationListValues,
    private val onItemClick: (ListItem) -> Unit,
) {
    @Composable
    fun invoke(scope: RowScope) {
        // Styling is derived from the theme again on every composition.
        val annotationListItemStyling = theme.getAnnotationListItemStyling()

        val itemModifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = ItemClickAction(onItemClick, listItem))

        AnnotationListItem(
            listItem,
            isItemEditableAndEditing,
            annotationListItemStyling,
            values,
            itemModifier,
        )
    }
}
