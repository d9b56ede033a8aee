/*
 * Adds option rows to a lazy list. The caller passes the click handler, which gets the tapped
 * option, so the caller decides what selecting an option does. Each row shows a label on the left
 * and an icon on the right.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider
import app.ui2.IconCatalog

/**
 * One selectable option row per entry of [options], each followed by a divider.
 * Highlights the row of the selected option; tapping a row passes its option to [onItemClick].
 */
internal fun LazyListScope.SettingOptionItem(options: List<SettingsPage>, onItemClick: (SettingsPage) -> Unit) {

    // No key is given, so each row is identified by its position in options.
    items(options) { option ->
        Row(
            modifier = Modifier.background(if (option.selected) ThemeColors.highlight else ThemeColors.background).clickable(onClick = { onItemClick(option) }).padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // labelId is a string resource id, resolved each time the row composes.
            Text(fontSize = 18.sp, fontWeight = FontWeight.Bold, text = stringResource(option.labelId))
            // The weighted spacer takes the leftover width, which pushes the icon to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1.0f))
            IconCatalog.AvatarRow(Modifier, tint = ThemeColors.iconTint)
        }
        // A divider follows every row, the last one included.
        HorizontalDivider()
    }

}
