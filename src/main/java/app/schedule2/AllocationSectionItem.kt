/*
 * Draws the allocations header item of a lazy list as a centered column on the divider color. The
 * column may show a label, then a ButtonColumnContent inside ContentContainer, and always ends
 * with a divider. The five constructor values fix the layout, so each instance always draws the
 * same shape.
 */
package app.schedule2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.ui2.ContentContainer
import com.alritor.crewtracksandroid.R

internal class AllocationSectionItem(
    private val leadingContent: () -> Unit,
    private val trailingContent: () -> Unit,
    private val showLabel: Boolean,
    private val compact: Boolean,
    private val showFooter: Boolean,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        Column(
            modifier = Modifier.background(ThemeColors.dividerColor).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (showLabel) {
                Text(
                    text = stringResource(R.string.label_allocations),
                    modifier = Modifier.padding(top = 16.dp, bottom = if (compact) 0.dp else 16.dp),
                )
            }
            // When compact and showFooter are both false, no buttons are drawn. leadingContent and
            // trailingContent are then never used.
            if (compact || showFooter) {
                ContentContainer {
                    // ButtonColumnContent is built on each composition with all four values and
                    // invoked with the ContentContainer lambda's receiver.
                    ButtonColumnContent(compact, leadingContent, showFooter, trailingContent)(this)
                }
            }
            HorizontalDivider()
        }
    }
}
