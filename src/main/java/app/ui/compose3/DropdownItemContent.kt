package app.ui.compose3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.ThemeColors

/**
 * DropdownMenuItem content: the label text, colored by whether the item is selected.
 */
class DropdownItemContent(
    private val labelResId: Int,
    private val isSelected: Boolean,
) {
    /**
     * The RowScope receiver is unused; the label is laid out by the enclosing menu row.
     */
    @Composable
    fun invoke(p1: RowScope) {
        Text(
            text = stringResource(labelResId),
            color = if (isSelected) ThemeColors.accentColor else ThemeColors.textColor,
        )
    }
}
