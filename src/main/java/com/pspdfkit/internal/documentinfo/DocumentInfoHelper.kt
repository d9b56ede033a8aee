/*
 * Helpers that decide whether document info groups and items are shown, and which themed icon a
 * group gets. Visibility depends on each item's localized label value and on whether editing mode
 * is on.
 */
package com.pspdfkit.internal.documentinfo

import android.content.Context
import com.pspdfkit.R
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoGroup
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem
import com.pspdfkit.internal.ui.documentinfo.PageBindingDocumentInfoItem
import com.pspdfkit.internal.utilities.LocalizationUtils

/**
 * Hides a group when no item has a displayable value; for example, a group whose labels are all
 * empty outside editing mode is hidden.
 */
internal fun DocumentInfoGroup.shouldHideGroup(context: Context, isInEditingMode: Boolean): Boolean {
    val hasVisibleItems = items.any { item ->
        when (item) {
            // A page binding item counts as visible only when its binding is known.
            is PageBindingDocumentInfoItem -> item.getLabelValue(context) !=
                LocalizationUtils.getString(context, R.string.pspdf__page_binding_unknown)
            else -> item.getLabelValue(context).isNotEmpty()
        }
    }
    return when {
        // In editing mode the content group stays visible even when every value is empty.
        isInEditingMode && type == DocumentInfoGroup.Type.CONTENT -> false
        else -> !hasVisibleItems
    }
}

/**
 * Outside editing mode an item is hidden when its isHidden flag is set; in editing mode it is
 * always shown.
 */
internal fun DocumentInfoItem.shouldHideItem(state: DocumentInfoState): Boolean {
    return state.isInEditingMode.not() && isHidden
}

internal fun DocumentInfoGroup.updateDocumentInfoGroupWithThemeIcon(documentInfoState: DocumentInfoState) {
    // Without a theme configuration the group keeps the icon it was created with.
    val outlineUiThemeConfiguration = documentInfoState.themeConfiguration ?: return
    // Any type other than SIZE or CHANGES, such as CONTENT, gets the content icon.
    val documentInfoIconId: Int = when (type) {
        DocumentInfoGroup.Type.SIZE -> outlineUiThemeConfiguration.documentInfoSizeIcon
        DocumentInfoGroup.Type.CHANGES -> outlineUiThemeConfiguration.documentInfoChangesIcon
        else -> outlineUiThemeConfiguration.documentInfoContentIcon
    }
    iconResourceId = documentInfoIconId
}
