package app.schedule2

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
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/**
 * Shows a bold, 18 sp header label. fillMaxWidth comes before background so the header color spans
 * the full row, and padding comes after it so only the text is inset while the color still reaches
 * both edges. The text uses the base color against the header background.
 */
val StickyHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(2131951736),
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.HeaderColor)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = ThemeColors.BaseColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
}
