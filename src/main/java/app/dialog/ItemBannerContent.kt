/*
 * Draws one lazy-list item: a full-width bold banner title on the list header background, followed
 * by a divider, with the title text read from a string resource during composition.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider
import com.alritor.crewtracksandroid.R

/**
 * Padding is appended after background and fillMaxWidth, so the colored area takes in the 8dp and
 * 16dp padding around the text, not just the text itself.
 */
val ItemBannerContent: @Composable LazyItemScope.() -> Unit = {
    val title =
        stringResource(R.string.item_banner_title)
    val modifier = Modifier
        .background(ThemeColors.listHeaderBackground)
        .fillMaxWidth()
    Text(title,
        modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        fontWeight = FontWeight.Bold)
    HorizontalDivider()
}
