/*
 * Shows the localized no-items message as centered text in the empty-state theme color. It takes
 * an AnimatedVisibilityScope so it can serve as animated-visibility content.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R

internal object EmptyStateContent {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val message = stringResource(R.string.no_items)
        Text(
            text = message,
            color = ThemeColors.emptyText,
            textAlign = TextAlign.Center,
        )
    }
}
