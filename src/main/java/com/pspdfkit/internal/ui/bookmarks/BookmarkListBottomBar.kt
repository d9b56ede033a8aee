/*
 * Draws a bookmark list's bottom bar as a row with an add button at the start and an edit button
 * at the end. It uses colours and icons from a BookmarkListBottomBarStyling and elevation and
 * height from BookmarkListValues. Clicks go straight to the caller's callbacks. The enabled flags
 * control whether each button accepts clicks and how opaque its icon tint is.
 */
package com.pspdfkit.internal.ui.bookmarks

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import com.pspdfkit.R
import com.pspdfkit.utils.debugTestTag

/**
 * A disabled button's icon keeps the styling's icon colour but at half opacity, so a white icon
 * becomes 50% white. An enabled icon is fully opaque.
 */
private const val DISABLED_ITEM_ALPHA_FLOAT = 0.5f
private const val ENABLED_ITEM_ALPHA_FLOAT = 1f

@Composable
internal fun BookmarkListBottomBar(
    styling: BookmarkListBottomBarStyling,
    onAddBookmark: () -> Unit,
    onEditBookmark: () -> Unit,
    isEditButtonEnabled: Boolean,
    isAddButtonEnabled: Boolean,
    isBookmarkEditingEnabled: Boolean,
    values: BookmarkListValues,
    modifier: Modifier
) {
    // The caller's modifier comes first, so constraints such as fillMaxWidth in the preview
    // combine with the styled background, the shadow elevation and the fixed bar height.
    val mod = modifier
        .background(color = Color(styling.backgroundColor))
        .shadow(elevation = values.bottomBarElevation)
        .height(values.bottomBarHeight)

    // SpaceBetween pins the add button to the start and the edit button to the end.
    Row(
        modifier = mod,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The add button keeps its place in the bar, but only shows its icon when bookmark editing is enabled.
        IconButton(
            onClick = onAddBookmark,
            modifier = Modifier.debugTestTag("Add Bookmark Button"),
            enabled = isAddButtonEnabled && isBookmarkEditingEnabled
        ) {
            // With editing disabled, the add button is both empty and disabled, so its empty slot
            // cannot be clicked either.
            if (isBookmarkEditingEnabled) {
                Icon(
                    painter = painterResource(styling.addIcon),
                    contentDescription = stringResource(R.string.pspdf__add_bookmark),
                    modifier = Modifier,
                    tint = Color(styling.iconColor).copy(alpha = if (isAddButtonEnabled) ENABLED_ITEM_ALPHA_FLOAT else DISABLED_ITEM_ALPHA_FLOAT),
                )
            }
        }

        // The edit icon is always shown, and its enabled state depends only on
        // isEditButtonEnabled, not on isBookmarkEditingEnabled.
        IconButton(onClick = onEditBookmark, modifier = Modifier.debugTestTag("Edit Bookmark Button"), enabled = isEditButtonEnabled) {
            Icon(
                painter = painterResource(styling.editingIcon),
                contentDescription = stringResource(R.string.pspdf__edit),
                modifier = Modifier,
                tint = Color(styling.iconColor).copy(alpha = if (isEditButtonEnabled) ENABLED_ITEM_ALPHA_FLOAT else DISABLED_ITEM_ALPHA_FLOAT),
            )
        }
    }
}

@Preview
@Composable
fun BookmarkListBottomBarPreview() {
    // The context resolves the colour resources, and the density is needed to build
    // BookmarkListValues. The callbacks are no-ops, so the preview only renders.
    val context: Context = LocalContext.current
    val density = LocalDensity.current
    BookmarkListBottomBar(
        styling = BookmarkListBottomBarStyling(
            backgroundColor = ContextCompat.getColor(context, R.color.pspdf__color_dark_blue),
            addIcon = R.drawable.pspdf__ic_add,
            editingIcon = R.drawable.pspdf__ic_edit,
            iconColor = ContextCompat.getColor(context, R.color.pspdf__color_white),
        ),
        onAddBookmark = {},
        onEditBookmark = {},
        isAddButtonEnabled = true,
        isEditButtonEnabled = true,
        isBookmarkEditingEnabled = true,
        values = BookmarkListValues(context, density),
        modifier = Modifier
            .fillMaxWidth(),
    )
}
